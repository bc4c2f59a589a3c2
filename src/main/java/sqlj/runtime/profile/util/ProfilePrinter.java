/*
 * Prints a profile to standard output in a fixed order: a header with its name, context,
 * customization count, source file and entry count, then for each entry its line, statement and
 * execute types, SQL text, role, descriptor, and each parameter and result column through
 * printType. All text except the raw SQL comes from ProfilePrinterErrors messages. It never uses
 * the connection or the log, and it always reports the profile as unchanged.
 */
package sqlj.runtime.profile.util;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ParameterMetaData;

import sqlj.framework.error.ErrorLog;
import sqlj.mesg.ProfilePrinterErrors;
import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.ProfileData;
import sqlj.runtime.profile.TypeInfo;

/**
 * The customizer of the -print option: it prints the contents of each profile (its context,
 * customizations and entries with their parameters and result columns) and leaves the profile
 * unchanged.
 */
public class ProfilePrinter implements ProfileCustomizer
{
  public boolean acceptsConnection(Connection conn)
  {
    // The connection is never used, so any connection, or none, is accepted.
    return true;
  }

  public boolean customize(Profile profile, ConnectionContext conn, ErrorLog log,
                           ProfileIOContext io)
  {
    ProfileData data = profile.getProfileData();
    m_out.println(ProfilePrinterErrors.separator());
    m_out.println(ProfilePrinterErrors.printing_profile(profile.getProfileName()));
    m_out.println(ProfilePrinterErrors.context(profile.getContextName()));
    int count = 0;
    // The enumeration gives no size, so it is walked once only to count its elements; count is
    // incremented in the loop's update.
    for (java.util.Enumeration e = profile.getCustomizations(); e.hasMoreElements(); count++) {
      e.nextElement();
    }
    m_out.println(ProfilePrinterErrors.customization_count(count));
    m_out.println(ProfilePrinterErrors.source_file(data.getSourceFile()));
    m_out.println(ProfilePrinterErrors.entry_count(data.size()));
    for (int i = 0; i < data.size(); i++) {
      EntryInfo entry = data.getEntryInfo(i);
      m_out.println(ProfilePrinterErrors.separator());
      m_out.println(ProfilePrinterErrors.entry(profile.getProfileName(), i));
      m_out.println(ProfilePrinterErrors.line_number(entry.getLineNumber()));
      m_out.println(ProfilePrinterErrors.executed_via(String.valueOf(entry.getStatementType()),
                                                      String.valueOf(entry.getExecuteType())));
      m_out.println(entry.getSQLString());
      m_out.println(ProfilePrinterErrors.role(String.valueOf(entry.getRole())));
      m_out.println(ProfilePrinterErrors.descriptor(String.valueOf(entry.getDescriptor())));
      m_out.println(ProfilePrinterErrors.parameter_count(entry.getParamCount()));
      // Parameters and result columns are numbered from 1 up to and including the count.
      for (int j = 1; j <= entry.getParamCount(); j++) {
        printType(profile, j, entry.getParamInfo(j));
      }
      m_out.println(ProfilePrinterErrors.result_set_type(String.valueOf(entry.getResultSetType())));
      m_out.println(ProfilePrinterErrors.result_set_name(entry.getResultSetName()));
      m_out.println(ProfilePrinterErrors.result_column_count(entry.getResultSetCount()));
      for (int j = 1; j <= entry.getResultSetCount(); j++) {
        printType(profile, j, entry.getResultSetInfo(j));
      }
    }
    m_out.println(ProfilePrinterErrors.separator());
    m_out.flush();
    // False tells the harness not to write the profile back, since printing changes nothing.
    return false;
  }

  private void printType(Profile profile, int num, TypeInfo ti)
  {
    // Any mode other than IN and IN OUT, including an unknown one, prints as OUT.
    String mode = ti.getMode() == ParameterMetaData.parameterModeIn ? "IN"
                : ti.getMode() == ParameterMetaData.parameterModeInOut ? "IN OUT" : "OUT";
    String javaClass;
    try {
      // Loading the Java class can fail with a linkage error such as a missing class; its text is
      // printed in place of the name so the rest of the listing still prints.
      javaClass = profile.getJavaType(ti).getName();
    }
    catch (LinkageError e) {
      javaClass = e.toString();
    }
    m_out.println(ProfilePrinterErrors.type_java(num, mode, ti.getJavaTypeName(), javaClass));
    m_out.println(ProfilePrinterErrors.type_sql(TypeInfo.SQLTypeToString(ti.getSQLType()),
                                                ti.getName(), ti.getMarkerIndex()));
  }

  /**
   * Flushes on each println, so lines appear as they are written.
   */
  private PrintWriter m_out = new PrintWriter(System.out, true);
}
