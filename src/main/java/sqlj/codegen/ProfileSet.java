/*
 * Collects the profiles of one translation unit and writes them out as serialized files. forUnit
 * gives the one set per unit and registers it for disposal; getProfile gives one Profile per
 * connection context class; newEntry makes an Entry that the caller fills with parameters and
 * results before adding it to a profile. When the disposer calls dispose, each Profile turns its
 * Entries into runtime EntryInfo objects and is written in the order it was created, so every
 * entry must be added before then.
 */
package sqlj.codegen;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.sql.ParameterMetaData;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.framework.JSClass;
import sqlj.mesg.CodegenErrors;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.TypeInfo;
import sqlj.runtime.profile.ref.EntryInfoImpl;
import sqlj.runtime.profile.ref.TypeInfoImpl;
import sqlj.syntax.SQLUnit;
import sqlj.util.Disposable;
import sqlj.util.OutputContext;
import sqlj.util.TranslationContext;
import sqlj.util.UnitDescriptor;

/*
 * The profiles of one translation unit: one per connection context class its clauses use, named
 * <package>.<unit>_SJProfile<n>. They are written as serialized files (.ser) when the translation
 * is disposed, after every clause of the unit has added its entry.
 */

class ProfileSet
  implements Disposable
{
  // execute and statement types of an entry
  private final static int EXECUTE_QUERY = 16;
  private final static int EXECUTE_UPDATE = 32;
  private final static int EXECUTE = 64;
  private final static int PREPARED_STATEMENT = 2;
  private final static int CALLABLE_STATEMENT = 4;

  // result set types of a query entry
  private final static int NAMED_RESULT = 32;
  private final static int POSITIONED_RESULT = 64;
  private final static int UNTYPED_RESULT = 128;

  /**
   * One set per UnitDescriptor for as long as that unit's set is undisposed; dispose removes the
   * key.
   */
  private static Hashtable s_units = new Hashtable();

  private UnitDescriptor m_unit;
  private OutputContext m_output;
  /**
   * Keyed by connection context class name, so every clause using the same context adds to the
   * same Profile.
   */
  private Hashtable m_profiles = new Hashtable();
  /**
   * Creation order, which Hashtable enumeration does not keep; dispose writes the files in this
   * order.
   */
  private Vector m_order = new Vector();

  private ProfileSet(UnitDescriptor unit, OutputContext output)
  {
    m_unit = unit;
    m_output = output;
  }

  /**
   * The profiles of a unit, written through its output context when the translation context (or,
   * without one, the translator) disposes of its objects.
   */
  static ProfileSet forUnit(UnitDescriptor unit, OutputContext output,
                            TranslationContext ctx)
  {
    // Only the first call for a unit uses output and ctx; later calls return the existing set and
    // ignore both arguments.
    ProfileSet set = (ProfileSet) s_units.get(unit);
    if (set == null) {
      set = new ProfileSet(unit, output);
      s_units.put(unit, set);
      if (ctx != null)
        ctx.getDisposer().register(set);
      else
        Disposable.disposer.register(set);
    }
    return set;
  }

  /**
   * The profile of the connection context class, made on first use.
   */
  Profile getProfile(String contextName)
  {
    Profile p = (Profile) m_profiles.get(contextName);
    if (p == null) {
      // The number is the count of profiles made so far: the first context gets _SJProfile0, the
      // second _SJProfile1. For unit Foo in package a.b the name is a.b.Foo_SJProfile0.
      String name = m_unit.getUnitName() + "_SJProfile" + m_profiles.size();
      String pkg = m_unit.getPackageName();
      if (pkg != null && !pkg.equals(""))
        name = pkg + "." + name;
      p = new Profile(name, contextName);
      m_profiles.put(contextName, p);
      m_order.addElement(p);
    }
    return p;
  }

  static Entry newEntry(SQLUnit sql, int role, int line)
  {
    return new Entry(sql, role, line);
  }

  /**
   * Writes each profile to <unit>_SJProfile<n>.ser and forgets the unit.
   */
  public void dispose()
  {
    // Removed first, so a later forUnit for this unit starts a new set instead of adding to one
    // already written.
    s_units.remove(m_unit);
    for (Enumeration e = m_order.elements(); e.hasMoreElements(); ) {
      Profile p = (Profile) e.nextElement();
      // The file name drops the package: a.b.Foo_SJProfile0 is written to Foo_SJProfile0.ser.
      String file = p.getName().substring(p.getName().lastIndexOf('.') + 1) + ".ser";
      try {
        ObjectOutputStream out =
          new ObjectOutputStream(m_output.createOutputStream(file));
        out.writeObject(p.toProfile(m_unit.getUnitName() + ".sqlj"));
        out.close();
      }
      catch (IOException ex) {
        // A failed write is reported and the loop goes on with the next profile, so one bad file
        // does not stop the others.
        System.err.println(CodegenErrors.bad_filename(file + ": " + ex));
      }
    }
  }

  /*
   * A profile being collected.
   */
  static class Profile
  {
    private String m_name;
    private String m_contextName;
    private Vector m_entries = new Vector();

    Profile(String name, String contextName)
    {
      m_name = name;
      m_contextName = contextName;
    }

    String getName()
    {
      return m_name;
    }

    /**
     * Adds the entry; its index in the profile is returned.
     */
    int addEntry(Entry entry)
    {
      m_entries.addElement(entry);
      // The index is the entry's position in the array toProfile builds, since entries are neither
      // removed nor reordered.
      return m_entries.size() - 1;
    }

    sqlj.runtime.profile.Profile toProfile(String sourceFile)
    {
      // Each Entry is converted only now, so parameters and results added up to this point are
      // included.
      EntryInfo[] entries = new EntryInfo[m_entries.size()];
      for (int i = 0; i < entries.length; i++)
        entries[i] = ((Entry) m_entries.elementAt(i)).toEntryInfo();
      return new sqlj.runtime.profile.Profile(m_name, m_contextName, entries, sourceFile);
    }
  }

  /*
   * The entry of one clause: its SQL, role, parameters and results.
   */
  static class Entry
  {
    private SQLUnit m_sql;
    private int m_role;
    private Vector m_params = new Vector();
    private Vector m_results = new Vector();
    /**
     * Stays untyped unless setResultSet sees a named or positioned iterator.
     */
    private int m_resultSetType = UNTYPED_RESULT;
    private String m_resultSetName;
    private int m_line;

    Entry(SQLUnit sql, int role, int line)
    {
      m_sql = sql;
      m_role = role;
      m_line = line;
    }

    void addParameter(JSClass type, String name, int mode)
    {
      // The marker position is asked for with the parameter's 1-based ordinal, so parameters must
      // be added in the order their markers appear in the SQL.
      m_params.addElement(newTypeInfo(type, name, mode,
                                      m_sql.getMarkerPosition(m_params.size() + 1)));
    }

    void addResult(JSClass type, String name)
    {
      // Results are always recorded with OUT mode and marker index -1.
      m_results.addElement(newTypeInfo(type, name, ParameterMetaData.parameterModeOut, -1));
    }

    /**
     * The iterator class a query's result set is read by.
     */
    void setResultSet(JSClass iterator)
    {
      m_resultSetName = iterator.getName();
      // The named test comes first, so a class assignable to both iterator types counts as named.
      if (JSClass.NamedIterator_TYPE.isAssignableFrom(iterator))
        m_resultSetType = NAMED_RESULT;
      else if (JSClass.PositionedIterator_TYPE.isAssignableFrom(iterator))
        m_resultSetType = POSITIONED_RESULT;
    }

    private static TypeInfo newTypeInfo(JSClass type, String name, int mode, int markerIndex)
    {
      // an array type is named as the profile loads it: byte[], not [byte
      String javaName = type.getName();
      // Each leading "[" becomes a trailing "[]": "[[byte" gives "[byte[]", then "byte[][]".
      while (javaName.startsWith("["))
        javaName = javaName.substring(1) + "[]";
      return new TypeInfoImpl(javaName, new JavaToSQLMap().mapType(type),
                              name, mode, markerIndex, null);
    }

    EntryInfo toEntryInfo()
    {
      int executeType;
      // The listed role values choose the execute type; any other role, including one not listed,
      // is an update.
      if (m_role == 2 || m_role == 7 || m_role == 8 || m_role == 19)
        executeType = EXECUTE_QUERY;
      else if (m_role == 4 || m_role == 5 || m_role == 9)
        executeType = EXECUTE;
      else
        executeType = EXECUTE_UPDATE;
      // a call, or a statement with OUT binds, is callable
      int statementType = (executeType == EXECUTE) ? CALLABLE_STATEMENT : PREPARED_STATEMENT;
      // Any parameter that is not IN makes the statement callable: an update role with one OUT
      // parameter gives EXECUTE_UPDATE with CALLABLE_STATEMENT.
      for (int i = 0; i < m_params.size(); i++) {
        if (((TypeInfo) m_params.elementAt(i)).getMode() != ParameterMetaData.parameterModeIn)
          statementType = CALLABLE_STATEMENT;
      }
      TypeInfo[] params = new TypeInfo[m_params.size()];
      m_params.copyInto(params);
      TypeInfo[] results = new TypeInfo[m_results.size()];
      m_results.copyInto(results);
      return new EntryInfoImpl(m_sql.getSQL(), m_role, executeType, statementType,
                               m_resultSetType, m_sql.getDescriptor(), params, results,
                               m_line, m_resultSetName, m_sql.getMetaBinds());
    }
  }
}
