/*
 * Builds the JavaBeans property descriptors that a customizer's options are taken from, one for
 * each name and description pair, and returns that same array from getPropertyDescriptors.
 */
package sqlj.runtime.profile.util;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean information of a customizer: the properties the harness offers as its options, each
 * with a short description for the help listing.
 */
public class CustomizerPropertyInfo extends SimpleBeanInfo
{
  /**
   * The descriptors of props, in the same order.
   */
  protected PropertyDescriptor[] m_props;

  /**
   * @param beanClass the customizer class
   * @param props pairs of property name and description; a null description gives none.
   */
  public CustomizerPropertyInfo(Class beanClass, String[][] props)
  {
    m_props = new PropertyDescriptor[props.length];
    for (int i = 0; i < props.length; i++) {
      try {
        // The class must have a getter and setter for the name under JavaBeans naming (for warn,
        // getWarn and setWarn); otherwise construction fails with only the introspection message.
        m_props[i] = new PropertyDescriptor(props[i][0], beanClass);
      }
      catch (IntrospectionException e) {
        throw new IllegalArgumentException(e.getMessage());
      }
      if (props[i][1] != null) {
        m_props[i].setShortDescription(props[i][1]);
      }
    }
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    return m_props;
  }
}
