/*
 * Exposes a class declared in the parsed source as a `JSClass`. Superclass, interfaces, declaring
 * class, fields, methods and constructors are each built from the `SimpleTypeNode` on first
 * request and then cached. For the superclass and declaring class, `null_TYPE` marks "not yet
 * computed", because null is itself a valid answer. A name that cannot be resolved is logged to
 * the class node's error log at its recorded position and replaced with `invalid_TYPE`.
 */
package sqlj.javac;

import java.util.Vector;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;
import sqlj.framework.JSConstructor;
import sqlj.framework.JSField;
import sqlj.framework.JSMethod;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.util.ClassDescriptor;
import sqlj.util.TypeDescriptor;

public class JavaClass extends JSClass {
  
  public JavaClass(SimpleTypeNode t, String name, int mods, JavaParserImpl p) {
    super(name, mods, t.getClassResolver());
    m_class = t;
    javaParser = p;
  }

  protected SimpleTypeNode m_class;
  protected JSClass declaringClass = JSClass.null_TYPE;
  private JSClass superClass = JSClass.null_TYPE;
  protected JSClass[] interfaces;
  protected JSField[] fields;
  protected JSMethod[] methods;
  private JSConstructor[] constructors;
  private JavaParserImpl javaParser;

  final void Warning(String s) { if (javaParser != null) javaParser.Warning(s); }
  final void Error(String s, int row, int col) { if (javaParser != null) javaParser.Error(s, row, col); }
  final void Error(String s) { if (javaParser != null) javaParser.Error(s); }
  
  public JSClass getSuperclass() { 
    // A missing superclass name caches null, so later calls return null without looking again.
    if (superClass == JSClass.null_TYPE) {
      String superClassName = m_class.getSuperName();
      if (superClassName != null) {
        try {
          superClass = m_class.getScope().getClassResolver().getClass(superClassName);
        } catch (ClassNotFoundException e) {
          m_class.getErrorLog().addEntry(new JSError(JavacErrors.superclassNotFound(superClassName, getName())),
                                         m_class.getSuperLine(), m_class.getSuperColumn());
          superClass = JSClass.invalid_TYPE;
        }
      } else {
        superClass = null;
      }
    }
    return superClass; 
  }

  public JSClass[] getInterfaces() { 
    if (interfaces == null) {
      // Each entry is an `Object[]` of the interface name, then its row and column as `Integer`s,
      // which are used to place the error.
      Vector v = m_class.getInterfaces(); 
      if (v.size() > 0) {
        interfaces = new JSClass[v.size()];
        ClassResolver r = m_class.getScope().getClassResolver();
        Object[] entry = null;
        for (int i = 0; i < v.size(); i++) {
          entry = (Object[]) v.elementAt(i);
          try {
            interfaces[i] = r.getClass((String) entry[0]);
          } catch (ClassNotFoundException e) {
            m_class.getErrorLog().addEntry(new JSError(JavacErrors.interfaceNotFound((String) entry[0], getName())), 
                                           ((Integer) entry[1]).intValue(), ((Integer) entry[2]).intValue());
            interfaces[i] = JSClass.invalid_TYPE;
          }
        }
      } else {
        interfaces = new JSClass[0];
      }
    }
    return interfaces; 
  }

  public JSClass getDeclaringClass() {
    // The class is taken from the enclosing scope's descriptor when that is a `ClassDescriptor`;
    // otherwise it is null.
    if (declaringClass == JSClass.null_TYPE) {
      TypeDescriptor scopeDescriptor;
      if ((scopeDescriptor = m_class.getScope().getDescriptor()) instanceof ClassDescriptor)
        declaringClass = ((ClassDescriptor)scopeDescriptor).getReflection();
      else
        declaringClass = null;
    }
    return declaringClass; 
  }

  public JSClass[] getDeclaredClasses() { 
    return new JSClass[0];
  }

  public JSField[] getDeclaredFields() { 
    if (fields == null) {
      // The array has one slot per symbol-table entry. Entries that are types leave their slot
      // null, so callers can meet null elements.
      Vector v = m_class.getFields(); 
      if (v.size() > 0) {
        fields = new JSField[v.size()];
        for (int i = 0; i < v.size(); i++) {
          SymTabEntry se = (SymTabEntry) v.elementAt(i);
          if (!se.isType) {
            fields[i] = se.getJSField(this);
            if (fields[i] == null) {
              System.out.println("UNDEFINED FIELD TYPE: "+se.typ.getName());
            }
          }
        }
      } else {
        fields = new JSField[0];
      }
    }
    return fields; 
  }

  /**
   * One `JSMethod` per method declaration node, in declaration order. An empty list caches an
   * empty array, so the vector is read only once.
   */
  public JSMethod[] getDeclaredMethods() { 
    if (methods == null) {
      Vector v = m_class.getMethods(); 
      if (v.size() > 0) {
        methods = new JSMethod[v.size()];
        for (int i = 0; i < v.size(); i++) {
          methods[i] = ((ASTMethodDeclaration) v.elementAt(i)).getJSMethod(this);
        }
      } else {
        methods = new JSMethod[0];
      }
    }
    return methods; 
  }

  public JSConstructor[] getDeclaredConstructors() { 
    if (constructors == null) {
      Vector v = m_class.getConstructors(); 
      if (v.size() > 0) {
        constructors = new JSConstructor[v.size()];
        for (int i = 0; i < v.size(); i++) {
          constructors[i] = ((ASTConstructorDeclaration) v.elementAt(i)).getJSConstructor(this);
        }
      } else {
        constructors = new JSConstructor[0];
      }
    }
    return constructors; 
  }
}
