/*
 * Supplies the Russian help texts for the semantic-checking options as a
 * java.util.ListResourceBundle. ResourceBundle.getBundle picks this class for a Russian locale,
 * calls getContents and answers key lookups from the returned pairs. Keys follow the form
 * option.range for accepted values and option.description for help text, plus the shared default
 * and nodefault labels.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

public class SemanticOptionsText_ru extends ListResourceBundle
{
   /**
    * Hands back the static array itself, not a copy; ListResourceBundle builds its lookup table
    * from it, so its rows must stay unchanged.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row pairs a String key with its String value. user, password and url have only a
    * description, so a lookup of user.range goes on to the parent bundle and throws
    * MissingResourceException if no bundle defines it. The warn.range flags and the cache.range
    * yes/no tokens stay untranslated.
    */
   static final Object[][] contents =
   {
   {"default"                , "значение по умолчанию" },
   {"nodefault"              , "нет значения по умолчанию" },

   {"warn.range"             , "all,none,verbose,noverbose,null,nonull,precision,noprecision,portable,noportable,strict,nostrict,cast,nocast" },
   {"warn.description"       , "Флаг или список флагов для включения и выключения опций. Флаги обрабатываются последовательно." },

   {"online.range"           , "имя класса java или список имен классов" },
   {"online.description"     , "Реализации SQLChecker, которые будут зарегистрированы для интерактивной проверки. Могут быть помечены контекстом соединения." },

   {"offline.range"          , "имя класса java" },
   {"offline.description"    , "Реализация SQLChecker, которая будет зарегистрирована для автономной проверки. Может быть помечена контекстом соединения." },

   {"driver.range"           , "имя класса java или список имен классов" },
   {"driver.description"     , "Драйверы JDBC, которые будут зарегистрированы" },

   {"cache.range"            , "логическое значение (yes,no, true,false, on,off, 1,0)" },
   {"cache.description"      , "Использовать ли кэширование результатов проверки SQL для предотвращения соединения с базами данных" },

   {"default-url-prefix.range"       , "префикс URL JDBC" },
   {"default-url-prefix.description" , "Строка, которая должна добавляться в начало адресов URL, которые не начинаются с \"jdbc:\". Если эта строка пуста, префикс не добавляется." },

   {"user.description"       , "Имя пользователя базы данных. Может быть помечено контекстом соединения. При указании для этой опции непустого значения включается интерактивная проверка." },
   {"password.description"   , "Пароль для пользователя базы данных. Если не указан, будет запрошено в интерактивном режиме. Может быть помечен контекстом соединения." },
   {"url.description"        , "JDBC URL для установления соединения с базой данных. Может быть помечено контекстом соединения." }
   };
}
