/*
 * Unchecked Error carrying only a message, so catch blocks written for Exception let it pass.
 */
package sqlj.translator;

/**
 * The translator cannot start, for example because the runtime classes are missing.
 */
public class SqljInitializationError extends Error {
    public SqljInitializationError(String message) {
        super(message);
    }
}
