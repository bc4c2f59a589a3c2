/*
 * Splits a connect setting into user, password and URL, and keeps the parts until resetConnectData
 * clears them all to null.
 */
package sqlj.framework.options;

/**
 * Takes apart a user setting of the form user/password@url; password and URL are optional.
 */
public class ConnectionFactory {
  private String m_user;
  private String m_password;
  private String m_url;

  public ConnectionFactory() {
  }

  public void resetConnectData() {
    m_user = null;
    m_password = null;
    m_url = null;
  }

  /**
   * The URL starts after the first '@', the password after the first '/' before it. For example
   * "scott/tiger@jdbc:db:@host" gives user "scott", password "tiger" and URL "jdbc:db:@host". A
   * part given in the setting replaces the one set before; others stay.
   */
  public void setUser(String user) {
    // Only the first '@' splits, so the URL may contain more '@' signs: "u@a@b" gives user "u" and
    // URL "a@b".
    int at = user.indexOf('@');
    if (at >= 0) {
      m_url = user.substring(at + 1);
      user = user.substring(0, at);
    }
    // The split is likewise at the first '/' before the '@', so "u/p/q" gives user "u" and
    // password "p/q". The setting "u" alone keeps the earlier password and URL.
    int slash = user.indexOf('/');
    if (slash >= 0) {
      m_password = user.substring(slash + 1);
      user = user.substring(0, slash);
    }
    m_user = user;
  }

  public String getUser() {
    return m_user;
  }

  public String getPassword() {
    return m_password;
  }

  public String getURL() {
    return m_url;
  }
}
