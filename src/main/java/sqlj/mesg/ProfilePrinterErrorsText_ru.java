/*
 * Supplies Russian text for the profile-printing messages as a ListResourceBundle under keys m4 to
 * m22. ResourceBundle picks this class for a Russian locale, and callers fill each pattern with
 * MessageFormat arguments.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class ProfilePrinterErrorsText_ru extends ListResourceBundle {
  @Override
public Object[][] getContents() { return contents; }
  /**
   * Patterns follow MessageFormat rules. A choice argument picks one text for 0, one for 1 and one
   * for 2 or more, so 5 gives "5 настроек". In m22 the quoted spaces print as three plain spaces.
   */
  static final Object[][] contents = {

  // LOCALIZE THIS
  { "m4", "===================================================" },
  { "m5", "печать содержимого профиля {0}" },
  { "m6", "создано {0,number,#} ({1})" },
  { "m7", "связанный контекст {0}" },
  { "m8", "загрузчик профиля {0}" },
  { "m9", "содержит {0,choice,0#ноль настроек|1#одну настройку|2#{0} настроек}" },
  { "m10", "первоначальный файл с исходным текстом: {0}" },
  { "m11", "содержит {0,choice,0#ноль записей|1#одну запись|2#{0} записей}" },
  { "m12", "профиль {0}, запись {1}" },
  { "m13", "номер строки: {0}" },
  { "m14", "{0} выполнен через {1}" },
  { "m15", "роль {0}" },
  { "m16", "содержит {0,choice,0#ноль параметров|1#один параметр|2#{0} параметров}" },
  { "m17", "тип набора результатов {0}" },
  { "m18", "имя набора результатов {0}" },
  { "m19", "содержит {0,choice,0#ноль столбцов результатов|1#один столбец результатов|2#{0} столбцов результатов}" },
  { "m20", "дескриптор {0}" },
  { "m21", "{0}. режим: {1}, тип java: {2} ({3})," },
  { "m22", "'   'тип sql: {0}, имя: {1}, индекс маркера: {2}" },

  };
}
