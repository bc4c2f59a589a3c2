package sqlj.runtime;

/**
 * A result set iterator that is scrollable.
 */
public interface ScrollableResultSetIterator
  extends ResultSetIterator, Scrollable
{
}
