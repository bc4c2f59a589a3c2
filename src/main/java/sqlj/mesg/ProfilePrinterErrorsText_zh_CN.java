/*
 * Supplies Simplified Chinese text for the profile-printing messages as a ListResourceBundle,
 * which ResourceBundle picks for the zh_CN locale.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_zh_CN extends ListResourceBundle {
  @Override
public Object[][] getContents() { return contents; }
  /**
   * m14 places {1} before {0}. Because MessageFormat fills slots by index, the same argument array
   * still puts its first value after "执行了" and its second after "通过".
   */
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m4", "===================================================" },
  { "m5", "打印概要文件 {0} 的内容" },
  { "m6", "所创建的 {0,number,#} ({1})" },
  { "m7", "相关的环境是 {0}" },
  { "m8", "概要文件加载程序是 {0}" },
  { "m9", "包含 {0,choice,0#no customizations|1#one customization|2#{0} customizations}" },
  { "m10", "原始源文件: {0}" },
  { "m11", "包含 {0,choice,0#no entries|1#one entry|2#{0} entries}" },
  { "m12", "概要文件 {0} 的条目 {1}" },
  { "m13", "行号: {0}" },
  { "m14", "通过 {1} 执行了 {0}" },
  { "m15", "角色是 {0}" },
  { "m16", "包含 {0,choice,0#no parameters|1#one parameter|2#{0} parameters}" },
  { "m17", "结果集类型是 {0}" },
  { "m18", "结果集名称是 {0}" },
  { "m19", "包含 {0,choice,0#no result columns|1#one result column|2#{0} result columns}" },
  { "m20", "描述符是 {0}" },
  { "m21", "{0}。模式: {1}, java 类型: {2} ({3})," },
  { "m22", "'   'sql 类型: {0}, 名称: {1}, 标记索引: {2}" },

  };
}
