/*
 * Empty package-private marker interface with no members.
 */
package sqlj.util.io;

interface AAAindex {}
