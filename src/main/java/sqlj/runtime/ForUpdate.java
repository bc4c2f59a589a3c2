package sqlj.runtime;

/**
 * Marks an iterator whose current row may be updated or deleted
 * (WHERE CURRENT OF).
 */
public interface ForUpdate
{
}
