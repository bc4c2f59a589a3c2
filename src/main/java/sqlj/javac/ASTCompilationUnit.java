/*
 * Root node for one parsed source file: it records the file name, the package and the top-level
 * class declarations, and owns a UnitClassResolver created in init. init must run before
 * setPackageName, because the resolver that receives the package is created there. After parsing,
 * parseComplete names each top-level type, enters it in the symbol table, chooses the unit's main
 * class name and checks it against the file name; getDescriptor then packages that name. generate
 * writes a file marker, the node's own output and then each added class declaration.
 */
package sqlj.javac;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Vector;

import sqlj.framework.ClassResolver;
import sqlj.framework.JSClass;
import sqlj.framework.error.ErrorLog;
import sqlj.framework.error.JSError;
import sqlj.mesg.JavacErrors;
import sqlj.util.ClassDescriptor;
import sqlj.util.ClassNameResolver;
import sqlj.util.OutputContext;
import sqlj.util.Parselet;
import sqlj.util.TypeDescriptor;
import sqlj.util.UnitClassResolver;

public class ASTCompilationUnit extends SimpleNode {

  protected String packageName;
  protected String fileName;
  protected UnitClassResolver resolver;
  protected int num_of_errors;
  protected String firstClassName;

  ASTCompilationUnit(int id) {
    super(id);
  }

  public void init(String fileName, boolean checkFilename, ClassResolver r, ErrorLog log)
  { m_el = log;
    this.fileName = fileName;
    this.checkFilename = checkFilename;
    this.resolver = new UnitClassResolver(r, log);
  }

  public void setPackageName(String pName)
  { packageName = pName;
    if (packageName != null) {
      resolver.setPackageName(packageName);
    }
  }

  public Parselet getDefiningUnit()
  {
    return this;
  }
  
  public Parselet getEnclosingClass()
  { return null;
  }

  /**
   * A declaration can be added only once: it must arrive without a scope, and this unit becomes
   * its scope.
   */
  public void addClassDecl (Parselet decl)
  { if (decl.getScope() == null)
      decl.setScope(this);
    else
      throw new IllegalArgumentException("class decl parselet already has scope");
    m_children.addElement(decl);
  }
  

  public Enumeration getClassDecls ()
  { return m_children.elements();
  }
  
  public ClassNameResolver getClassResolver ()
  { return resolver;
  }
  
  /**
   * Built once and cached, so it carries whatever firstClassName held on the first call;
   * parseComplete is what sets that name.
   */
  public TypeDescriptor getDescriptor ()
  { if (desc == null)
      desc = new UnitDescriptorImpl(packageName, firstClassName, fileName, this);
    return desc;
  }
  
  /**
   * The fileName parameter hides the field, and the public class name is compared against the
   * parameter.
   */
  public int parseComplete(String fileName) {
    String firstClass = null;
    String firstPublicClass = null;
    int err_count = 0;
    for (int i=0; i<jjtGetNumChildren(); i++) {
      Node n1 = (Node)jjtGetChild(i);
      if (n1 instanceof ASTTypeDeclaration && n1.jjtGetNumChildren() > 0) {
        Node n2 = (Node)n1.jjtGetChild(0);
        try { 
          TypeDescriptor tds = n2.getDescriptor();
          if (tds instanceof ClassDescriptor)
          { ClassDescriptor classDesc = (ClassDescriptor)tds;
            JSClass baseClass = classDesc.getReflection();
            n2.setName(baseClass.getName(), m_el);
            insertSymTab(n2, 0);
            if (firstClass == null)
              firstClass = n2.getName();
            // Overwritten for every public type, so the last public type wins, while firstClass
            // keeps the first type seen.
            if (Modifier.isPublic(baseClass.getModifiers()))
              firstPublicClass = n2.getName();
          }
          else if (tds != null)
          { err_count++;
            // A descriptor at top level that is not a class descriptor is logged at the type's
            // position and counted as an error.
            m_el.addEntry(new JSError(JavacErrors.badlyPlacedSqlj()), n2.getBeginLine(), n2.getBeginColumn());
          }
        }
        catch (ClassCircularityError cerr)
        { err_count++;
          m_el.addEntry(new JSError(cerr.toString()), n2.getBeginLine(), n2.getBeginColumn());
        }
      }
    }
    // A public type is preferred: with non-public A followed by public B, firstClassName becomes
    // B.
    firstClassName = firstPublicClass != null ? firstPublicClass : firstClass;
    // Check public class name against filename
    if (checkFilename) 
    { String name = firstPublicClass;
      // Removes any qualifier so only the simple name is compared, for example "p.Foo" becomes
      // "Foo"; if there is no public type, nothing is checked.
      if (name != null)
      { int i = name.lastIndexOf(".");
        if (i != -1) name = name.substring(i+1);
        if (!name.equals(fileName))
        { err_count++;
          m_el.addEntry(new JSError(JavacErrors.badFileName(firstPublicClass, name)));
        }
      }
    }
    return err_count;
  }

  public ErrorLog getErrorLog()
  { return m_el;
  }
 
  public boolean generate (OutputContext ctx) throws IOException
  { Writer w = ctx.getWriter();
    w.write("/*@lineinfo:filename="+fileName+"*/");
    boolean success = super.generate(ctx);
    for (int i = 0; i < m_children.size(); i++)
    { Parselet p = (Parselet)m_children.elementAt(i);
      // generate is called before the &&, so every child is still written after an earlier one
      // fails.
      success = p.generate(ctx) && success;
    }
    w.flush();
    return success;
  }

  public boolean isStaticScope ()
  { return false;
  }

  private Vector m_children = new Vector();
  private boolean checkFilename;
  private TypeDescriptor desc;
  private ErrorLog m_el;
  
}
