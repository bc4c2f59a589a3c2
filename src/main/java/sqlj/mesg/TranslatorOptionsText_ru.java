/*
 * Supplies Russian-locale text for the SQLJ translator's option help and for its error message
 * labels, as a ListResourceBundle. A caller asks ResourceBundle.getBundle for this bundle family
 * with a Russian locale, and the base class reads the key/value table through getContents to
 * answer getString lookups. Keys missing here are resolved through the bundle's parent chain, as
 * ResourceBundle does for any locale-suffixed bundle.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The _ru suffix on the class name is what lets ResourceBundle lookup match this class to the
 * Russian language. The class holds no state beyond the static table.
 */
public class TranslatorOptionsText_ru extends ListResourceBundle {

    /**
     * Each row is a pair of a key string and a value string, and neither may be null, since
     * ListResourceBundle rejects null keys and values when it loads the table. Option keys follow
     * the pattern name.range for the accepted-value hint and name.description for the help
     * sentence. A caller can therefore form both keys from one option name; for example, "d" gives
     * "d.range" and "d.description". The cause and action entries label the reason and remedy
     * parts of messages. Many boolean options repeat the same range text, which lists yes/no,
     * true/false, on/off and 1/0 as accepted values.
     */
    static final Object[][] contents = {

	/* Error/warning message attributes in resource bundle */
	{ "cause",		"Причина:" },
	{ "action",		"Действие:" },

	// basic translator properties
	{ "help.description",	"show help synopsis" },
	{ "version.description",
	  "show the build version" },
        { "props.range",        "имя файла" },
        { "props.description",  
          "the name of a property file from which to load options" },
        { "compile.range",
          "логическое значение (yes,no, true,false, on,off, 1,0)" },
	{ "compile.description",
          "Включает или выключает компиляцию сгенерированных файлов Java" },
        { "profile.range",
          "логическое значение (yes,no, true,false, on,off, 1,0)" },
	{ "profile.description",
          "Включает или выключает настройку профиля" },
        { "status.range",
          "логическое значение (yes,no, true,false, on,off, 1,0)" },
	{ "status.description",
          "Включает или выключает немедленное отображение состояния обработки SQLJ" },
        { "log.range",
          "логическое значение (yes,no, true,false, on,off, 1,0)" },
      { "log.description", "Флаг, позволяющий пользователю переходить в журналы из компилятора java для отображения номеров строк" },
      { "v.range",
        "логическое значение (yes,no, true,false, on,off, 1,0)" },
      { "v.description", "Запрос расширенной информации о номерах строк" },
    { "linemap.range","логическое значение (yes,no, true,false, on,off, 1,0)" },    
    { "linemap.description", "Включает или выключает дополнение файлов классов номерами строк из файлов с исходным текстом sqlj." },
    { "jdblinemap.range",
      "логическое значение (yes,no, true,false, on,off, 1,0)" },
    { "jdblinemap.description", "Функциональная возможность, аналогичная -linemap, за исключением того, что используется имя файла Java, а файл .sqlj копируется поверх файла .java. Это позволяет использовать JDB на инструментальных классах." },
    { "checksource.range",
      "логическое значение (yes,no, true,false, on,off, 1,0)" },
    { "checksource.description", "Включает или отключает проверку исходных файлов (.sqlj и .java) при разрешении типов." },
    { "checkfilename.range",
      "логическое значение (yes,no, true,false, on,off, 1,0)" },
    { "checkfilename.description", "Включает или отключает проверку того, что имя файла с исходным текстом общего класса соответствует имени класса Java." },
    { "codegen.range", "iso, oracle или имя класса Java" },
    { "codegen.description", "Указание генератора кода. Имя ansi является синонимом iso. Может также быть именем класса Java, реализующего sqlj.framework.codegen.CodeGeneratorFactory. Используется для генерации файлов .java и .ser из кода .sqlj." },
    { "explain.range","логическое значение (yes,no, true,false, on,off, 1,0)" },    
    { "explain.description", "Включение или выключение пояснений причины/действий для сообщений об ошибках." },
    { "ser2class.range",
      "логическое значение (yes,no, true,false, on,off, 1,0)" },
    { "ser2class.description",
      "Включение или выключение преобразования сериализованных профилей в файлы классов." +
      " Это может быть необходимо для запуска выполняемых программ SQLJ в некоторых браузерах." },
    { "encoding.range", "Кодировки Java" },
    { "encoding.description",
      "Указывает входную и выходную кодировку файлов с исходным текстом." + 
      " Если эта опция не указана, то кодировка файлов берется из системного свойства \"file.encoding\"." },
    { "d.range", "каталог" },
    { "d.description",
      "Корневой каталог, в который помещаются сгенерированные файлы *.ser." +
      " Эта опция также передается компилятору Java." },
    { "compiler-executable.range", "имя файла" },
    { "compiler-executable.description",
      "Имя выполняемой программы компилятора Java" },
    { "compiler-encoding-flag.range",
      "логическое значение (yes,no, true,false, on,off, 1,0)" },
    { "compiler-encoding-flag.description", "Указывает, понимает ли компилятор Java флаг -encoding" },
    { "compiler-pipe-output-flag.range",
      "логическое значение (yes,no, true,false, on,off, 1,0)" },
    { "compiler-pipe-output-flag.description",
          "Указывает, распознает ли компилятор Java системное свойство javac.pipe.output" },
    { "compiler-output-file.range", "имя файла" },
    { "compiler-output-file.description", "Имя файла, в который направляются выходные данные компилятора Java. Если не указан, выходные данные ожидаются в stdout." },
    { "default-customizer.range", "Имя класса Java" },
    { "default-customizer.description", "Имя настройки профиля, подлежащей использованию по умолчанию." }

  };

    /**
     * The ListResourceBundle base class calls this method the first time it needs to look up a
     * key, and builds its lookup map from the returned rows. After that, getString("d.range")
     * yields the directory hint, and getString("codegen.range") yields the iso/oracle/class-name
     * hint.
     */
    public Object[][] getContents() { return contents;}

}
