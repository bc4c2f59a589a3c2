/*
 * Builds the connection-handling source text of a generated SQLJ class. The four name helpers
 * switch on JavaPublisher.is8iCompatible(): in that mode the fields are _ctx and _conn, otherwise
 * __tx and __onn, with getConnectionContext() and getConnection() as accessors.
 * getConnectionManagement splices these names into the field declarations and methods; without
 * SQLJ it returns only the header comment.
 */
package oracle.jpub.java;

/**
 * Generates the connection management code of a SQLJ class: the connection
 * context and connection fields and the methods to set, get and release them.
 */
public class JavaConnectionWriter
{
  static String CONTEXT_FIELD()
  {
    return JavaPublisher.is8iCompatible() ? "_ctx" : "__tx";
  }

  static String CONNECTION_FIELD()
  {
    return JavaPublisher.is8iCompatible() ? "_conn" : "__onn";
  }

  static String CONTEXT()
  {
    return JavaPublisher.is8iCompatible() ? "_ctx" : "getConnectionContext()";
  }

  static String CONNECTION()
  {
    return JavaPublisher.is8iCompatible() ? "_conn" : "getConnection()";
  }

  /**
   * Returns the connection management code. When SQLJ code is generated,
   * this includes the context and connection fields and the methods
   * to set, get and release them.
   */
  public static String getConnectionManagement(boolean genSqlj)
  {

    String res = "  /* connection management */\n";

    // Both fields start null; the #sql static context _Ctx line is added only when
    // JavaPublisher.getContext() is set.
    if ( genSqlj )
    {
      res = res
        + ( JavaPublisher.getContext() ? "  #sql static context _Ctx;\n" : "" )
        + "  protected " + JavaPublisher.getContextClass() + " " + CONTEXT_FIELD() + " = null;\n";
      res = res + "  protected Connection " + CONNECTION_FIELD() + " = null;\n";
    }

    if ( genSqlj )
    {
      // The setter calls release() first so an earlier context is closed. The getter creates the
      // context lazily: with getContext() it wraps the stored connection or the default context's
      // connection; otherwise it uses the context class's default context when no connection is
      // stored. The connection getter falls back to the context's connection.
      res = res
        + "  public void setConnectionContext(" + JavaPublisher.getContextClass()
        + " ctx) throws SQLException\n"
        + "  { release(); " + CONTEXT_FIELD() + " = ctx; }\n"
        + "  public " + JavaPublisher.getContextClass() + " " + CONTEXT()
        + " throws SQLException\n"
        + "  { if (" + CONTEXT_FIELD() + "==null)\n"
        + "    { " + CONTEXT_FIELD() + " = "
        + ( JavaPublisher.getContext() ?
          "new " + JavaPublisher.getContextClass() + "((" + CONNECTION_FIELD()
          + "==null) ? DefaultContext.getDefaultContext().getConnection() : " + CONNECTION_FIELD() + ");" :
          "(" + CONNECTION_FIELD() + "==null) ? " + JavaPublisher.getContextClass()
          + ".getDefaultContext() : " + "new " + JavaPublisher.getContextClass()
          + "(" + CONNECTION_FIELD() + ");" )
        + " }\n"
        + "    return " + CONTEXT_FIELD() + ";\n"
        + "  };\n"
        + "  public Connection " + CONNECTION()
        + " throws SQLException\n"
        + "  { return (" + CONNECTION_FIELD() + "==null) ? "
        + "((" + CONTEXT_FIELD() + "==null) ? null : "
        + CONTEXT_FIELD() + ".getConnection()) : "
        + CONNECTION_FIELD() + "; }\n";
      // The context is closed with KEEP_CONNECTION only when both fields are set, so the stored
      // connection stays open; both fields are then cleared.
      res = res
        + "  public void release() throws SQLException\n"
        + "  { if (" + CONTEXT_FIELD() + "!=null && " + CONNECTION_FIELD()
        + "!=null) " + CONTEXT_FIELD() + ".close(ConnectionContext.KEEP_CONNECTION);\n"
        + "    " + CONNECTION_FIELD() + " = null; " + CONTEXT_FIELD() + " = null;\n"
        + "  }\n\n";
    }
    return res;
  }

}
