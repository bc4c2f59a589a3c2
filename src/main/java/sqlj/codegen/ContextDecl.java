/*
 * Builds the declaration of a generated connection context class. The class extends
 * ConnectionContextImpl and implements ConnectionContext. Which constructors it gets depends on
 * whether a data source was named, and every super call starts with the static profiles group. The
 * class also gets a getTypeMap method backed by a static field, lazily created static
 * default-context accessors, and static methods that look up profile keys and profiles through
 * that same group. Member names are spliced into the generated source as text through the
 * constants.
 */
package sqlj.codegen;

import sqlj.codegen.engine.AssignmentStatement;
import sqlj.codegen.engine.BaseMethodDecl;
import sqlj.codegen.engine.CallthruMethod;
import sqlj.codegen.engine.ClassDecl;
import sqlj.codegen.engine.FieldDecl;
import sqlj.codegen.engine.IfStatement;
import sqlj.codegen.engine.Initializer;
import sqlj.codegen.engine.Modifiers;
import sqlj.codegen.engine.NewCall;
import sqlj.codegen.engine.ObjectExpression;
import sqlj.codegen.engine.ObjectStatement;
import sqlj.codegen.engine.StatementBlock;
import sqlj.codegen.engine.Type;
import sqlj.mesg.JavaVersion;

/*
 * Code generator for creating a connection context class.
 */

class ContextDecl
  extends ClassDecl
{
  /*
   * MEMBERS
   */

  private final static String PROFILES = "profiles";
  /**
   * These strings are pasted into generated source, so a declaration and every statement that
   * refers to it must use the same constant. For example, CONTEXT_NAME is both the static field
   * and the variable tested in getDefaultContext.
   */
  private final static String DATA_SOURCE = "dataSource";
  private final static String CONTEXT_NAME = "defaultContext";
  private final static String CONNECTION_NAME = "conn";
  private final static String CONTEXT_PARAM = "ctx";
  private final static String LOADER_PARAM = "loader";
  private final static String PROFILE_NAME_PARAM = "profileName";
  private final static String KEY_PARAM = "profileKey";
  private final static String GET_TYPE_MAP_METHOD = "getTypeMap";
  private final static String STATIC_TYPE_MAP = "m_typeMap";

  /*
   * CONSTRUCTION
   */

  public ContextDecl(
    Type classType, String className,
    String dataSource, boolean hasTypeMap)
  {
    CallthruMethod constructor;

    name(className);
    superClass(JSClassType.ConnectionContextImpl_TYPE.name());
    addImplements(JSClassType.ConnectionContext_TYPE.name());

    // Connection constructor
    constructor = addConstructor();
    // Connection-based constructor, emitted for every context class.
    constructor.addParameter(
      JSClassType.Connection_TYPE, CONNECTION_NAME, true);

    // JDBC constructors.
    if (dataSource == null) {
      // url, user, password, autoCommit
      constructor = addConstructor();
      // With no data source, three JDBC-style constructors are emitted: url with user, password
      // and autoCommit; url with Properties and autoCommit; and url with autoCommit.
      constructor.addParameter(JSClassType.String_TYPE, "url", true);
      constructor.addParameter(JSClassType.String_TYPE, "user", true);
      constructor.addParameter(JSClassType.String_TYPE, "password", true);
      constructor.addParameter(JSClassType.boolean_TYPE, "autoCommit", true);

      // url, properties, autoCommit
      constructor = addConstructor();
      constructor.addParameter(JSClassType.String_TYPE, "url", true);
      constructor.addParameter(JSClassType.Properties_TYPE, "info", true);
      constructor.addParameter(JSClassType.boolean_TYPE, "autoCommit", true);

      // url, autoCommit
      constructor = addConstructor();
      constructor.addParameter(JSClassType.String_TYPE, "url", true);
      constructor.addParameter(JSClassType.boolean_TYPE, "autoCommit", true);
    }
    // Data source constructors.
    else {
      // data source
      constructor = addConstructor();
      // The dataSource argument goes into the super call after profiles, since addConstructor
      // added profiles first.
      constructor.callthru().addParameter(new ObjectExpression(DATA_SOURCE));
      // data source, user, password
      constructor = addConstructor();
      constructor.callthru().addParameter(new ObjectExpression(DATA_SOURCE));
      constructor.addParameter(JSClassType.String_TYPE, "user", true);
      constructor.addParameter(JSClassType.String_TYPE, "password", true);
    }

    // Other constructor
    constructor = addConstructor();
    // Constructor taking another connection context, emitted in both branches.
    constructor.addParameter(JSClassType.ConnectionContext_TYPE, "other", true);

    // Type map
    addGetTypeMap(hasTypeMap, classType);

    // Default context
    addDefaultContext(classType);

    // Profile key
    addProfileKey();
  }

  /**
   * Each constructor is public, declares SQLException and has profiles as its first super
   * argument; callers append any further parameters.
   */
  private CallthruMethod addConstructor()
  {
    CallthruMethod constructor = new CallthruMethod("super");

    constructor.modifiers(Modifiers.PUBLIC);
    constructor.addException(JSClassType.SQLException_TYPE.name());

    constructor.callthru().addParameter(new ObjectExpression(PROFILES));

    addConstructor(constructor);

    return constructor;
  }

  private void addDefaultContext(Type classType)
  {
    // The generated getter creates the default context on first use from the runtime's default
    // connection. Because creation failures are swallowed and a missing connection is skipped, it
    // can still return null.
    BaseMethodDecl getMethod = new BaseMethodDecl(false);
    BaseMethodDecl setMethod;
    StatementBlock statements;

    getMethod.name("getDefaultContext");
    getMethod.type(classType);
    getMethod.modifiers(Modifiers.STATIC_PUBLIC);

    // If default context is null, then set it from the default connection.
    // A SQLException while creating the context is ignored.
    statements = new StatementBlock();
    FieldDecl connDecl = new FieldDecl();
    connDecl.name(CONNECTION_NAME);
    connDecl.type(JSClassType.Connection_TYPE);
    connDecl.initializer(
      new Initializer(
        new ObjectExpression(
          JSClassType.RuntimeContext_TYPE.name()+".getRuntime().getDefaultConnection()")));
    statements.addStatement(connDecl);

    StatementBlock trySetDefault = new StatementBlock();
    // The try/catch is assembled from raw text and blocks, so the order try, block, catch header,
    // block must be kept for the output to compile.
    trySetDefault.addStatement(new ObjectStatement("try "));
    StatementBlock tryBlock = new StatementBlock();
    NewCall newContext = new NewCall(classType);
    newContext.addParameter(new ObjectExpression(CONNECTION_NAME));
    tryBlock.addStatement(
      new AssignmentStatement(
        new ObjectExpression(CONTEXT_NAME), newContext));
    trySetDefault.addStatement(tryBlock);
    trySetDefault.addStatement(
      new ObjectStatement(
        "catch (" + JSClassType.SQLException_TYPE.name() + " e) "));
    trySetDefault.addStatement(new StatementBlock());
    statements.addStatement(
      new IfStatement(
        new ObjectExpression(CONNECTION_NAME + " != null"),
        trySetDefault));

    // Return this context.
    getMethod.addStatement(
      new IfStatement(
        new ObjectExpression(CONTEXT_NAME + " == null"),
        statements));
    getMethod.addStatement(new ObjectStatement("return " + CONTEXT_NAME + ";"));

    addBodyDecl(getMethod);

    setMethod = new BaseMethodDecl(false);

    // Static setter to set default context.
    setMethod.name("setDefaultContext");
    setMethod.type(JSClassType.void_TYPE);
    setMethod.modifiers(Modifiers.STATIC_PUBLIC);
    setMethod.addParameter(classType, CONTEXT_PARAM);

    // The setter overwrites the static field unconditionally, so passing null makes the next
    // getDefaultContext try the runtime connection again.
    setMethod.addStatement(
      new ObjectStatement(CONTEXT_NAME + " = " + CONTEXT_PARAM + ";"));

    addBodyDecl(setMethod);

    // Default context variable.
    FieldDecl contextMember = new FieldDecl();
    contextMember.name(CONTEXT_NAME);
    contextMember.type(classType);
    contextMember.modifiers(Modifiers.STATIC_PRIVATE);
    // A null start is what makes the first getDefaultContext call attempt the lookup.
    contextMember.initializer(Initializer.NULL);
    addBodyDecl(contextMember);
  }

  private void addGetTypeMap(boolean hasTypeMap, Type classType)
  {
    Type returnType;

    // If typemap embedded, get it at initialization time.
    // If Java 2.0 & SQLJ 2.0, return Map; otherwise return Dictionary.

    if (JavaVersion.isJava20() && JavaVersion.isSqlj20())
      returnType = new Type("java.util.Map");
    else
      returnType = new Type("java.util.Dictionary");

    BaseMethodDecl getMethod = new BaseMethodDecl(false);
    getMethod.name(GET_TYPE_MAP_METHOD);
    getMethod.type(returnType);
    getMethod.modifiers(Modifiers.PUBLIC);
    // An instance method that returns the class-wide static map, so every instance reports the
    // same one.
    getMethod.addStatement(
      new ObjectStatement("return " + STATIC_TYPE_MAP + ";"));

    addBodyDecl(getMethod);

    FieldDecl typeMapMember = new FieldDecl();
    typeMapMember.name(STATIC_TYPE_MAP);
    typeMapMember.type(returnType);
    typeMapMember.modifiers(Modifiers.STATIC_PRIVATE);

    // With an embedded type map, the field is filled when the class initialises by calling
    // ConnectionContextImpl.loadTypeMap with this context's class literal; otherwise it stays
    // null.
    if (hasTypeMap) {
      typeMapMember.initializer(
        new Initializer(
          new ObjectExpression(
            JSClassType.ConnectionContextImpl_TYPE.name() +
            ".loadTypeMap(" + classType.name() + ".class,typeMap)")));
    }
    else
      typeMapMember.initializer(Initializer.NULL);

    addBodyDecl(typeMapMember);
  }

  private void addProfileKey()
  {
    // getProfileKey static method.
    BaseMethodDecl getMethod = new BaseMethodDecl(false);

    // Static getProfileKey passes the loader and profile name straight to the profiles group.
    getMethod.name("getProfileKey");
    getMethod.type(JSClassType.Object_TYPE);
    getMethod.modifiers(Modifiers.STATIC_PUBLIC);
    getMethod.addParameter(JSClassType.Loader_TYPE, LOADER_PARAM);
    getMethod.addParameter(JSClassType.String_TYPE, PROFILE_NAME_PARAM);
    getMethod.addException(JSClassType.SQLException_TYPE.name());

    getMethod.addStatement(
      new ObjectStatement(
        "return " + PROFILES + ".getProfileKey(" + LOADER_PARAM + ", " +
        PROFILE_NAME_PARAM + ");"));

    addBodyDecl(getMethod);

    // ProfileGroup instance for finding profile key in profile group.
    FieldDecl profiles = new FieldDecl();
    profiles.name(PROFILES);
    profiles.type(JSClassType.ProfileGroup_TYPE);
    // Static final, so one group serves the lookup methods and every constructor's super call.
    profiles.modifiers(Modifiers.STATIC_PRIVATE_FINAL);
    profiles.initializer(
      new Initializer(
        new ObjectExpression("new " + JSClassType.ProfileGroup_TYPE.name() + "()")));
    addBodyDecl(profiles);

    // Method for getting a profile by its key.
    BaseMethodDecl getProfileMethod = new BaseMethodDecl(false);

    // getProfile resolves a key previously returned by getProfileKey through the same group.
    getProfileMethod.name("getProfile");
    getProfileMethod.type(JSClassType.Profile_TYPE);
    getProfileMethod.modifiers(Modifiers.STATIC_PUBLIC);
    getProfileMethod.addParameter(JSClassType.Object_TYPE, KEY_PARAM);

    getProfileMethod.addStatement(
      new ObjectStatement("return " + PROFILES + ".getProfile(" + KEY_PARAM + ");"));

    addBodyDecl(getProfileMethod);
  }
}
