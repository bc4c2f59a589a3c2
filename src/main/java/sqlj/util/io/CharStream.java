/*
 * Token manager input: readChar advances and BeginToken starts a token. GetImage and GetSuffix
 * give the token's text, backup steps back over characters already read, and the getters report
 * the begin and end positions.
 */
package sqlj.util.io;

import java.io.IOException;

/**
 * The character stream the generated Java token manager reads: characters with their line and
 * column, token boundaries, and backup of characters already read.
 */
public interface CharStream {
    char readChar() throws IOException;

    int getColumn();
    int getLine();
    int getEndColumn();
    int getEndLine();
    int getBeginColumn();
    int getBeginLine();

    void backup(int amount);

    char BeginToken() throws IOException;

    String GetImage();

    char[] GetSuffix(int len);

    void Done();
}
