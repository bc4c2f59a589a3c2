package sqlj.javac;

/**
 * Marks the classes that report errors by their number in JavacErrors.
 */
interface ErrorConstants
{
}
