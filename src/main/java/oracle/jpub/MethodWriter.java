package oracle.jpub;

import oracle.jpub.reflect.Method;

// Produces the declarations for the given methods.

public interface MethodWriter
{
  String methodDeclarations(String out, Method methods[], boolean isFile, Map map);
}
