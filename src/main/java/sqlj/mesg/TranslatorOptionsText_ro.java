/*
 * Supplies Romanian display text for the translator's command-line options and for the cause and
 * action labels that introduce error explanations. It extends ListResourceBundle, so the whole
 * catalogue is one static two-column table. The _ro suffix on the class name lets
 * ResourceBundle.getBundle choose it for a Romanian locale under the base name
 * sqlj.mesg.TranslatorOptionsText. Each key is either a bare label or an option name plus ".range"
 * or ".description", which lets help output build both keys from an option name.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Keys must line up exactly with the Portuguese sibling and with what the option code requests. A
 * key this table lacks is looked up in the parent bundle of the locale chain, and
 * MissingResourceException follows when no bundle has it.
 */
public class TranslatorOptionsText_ro extends ListResourceBundle
{
   /**
    * The ListResourceBundle base class calls this lazily, on first lookup, and turns the rows into
    * a map. The same static array comes back on every call, so this method needs no setup of its
    * own and the table is the single source of every value.
    */
   public Object [][] getContents()
      { return contents; }
   /**
    * Every row is a pair: first a String key, then the displayed text, and any other row shape
    * stops the bundle from loading its map. The ".range" texts give the value kind an option
    * takes, such as the list of boolean spellings or "NumeFişier" where a file name is expected.
    * Literals joined with + here, as in "props.description", are merged into one constant string
    * when compiled.
    */
   static final Object[][] contents =
      {
         { "cause", "Cauză:"  },
         { "action", "Acţiune:"  },
         { "help.description",                "show help synopsis" },
         { "version.description",             "show the build version" },
         { "props.range",               "NumeFişier" },
         { "props.description",        "the name of a property file from which "
            + "to load options" },
         { "compile.range",          "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "compile.description",  "Activează sau dezactivează compilarea fişierelor Java generate"},
         { "profile.range",             "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "profile.description",       "Activează sau dezactivează personalizarea" },
         { "status.range",                "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "status.description",        "Activează sau dezactivează afişarea stării imediate a procesării SQLJ" },
         { "log.range",                  "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "log.description",              "Marcator ce permite utilizatorului să treacă din compilatorul java în jurnale pentru maparea numerelor liniilor" },
          { "v.range",                  "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "v.description",              "Solicitare informaţii de mapare pentru linia de detalii" },
          { "linemap.range",                  "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "linemap.description",              "Activează sau dezactivează utilarea fişierelor clasei cu numere linie din fişierele sursă sqlj." },
         { "jdblinemap.range",                  "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "jdblinemap.description",              "Funcţionalitate asemănătoare cu -linemap, cu excepţia faptului că este utilizat NumeFişier Java şi fişierul .sqlj este copiat peste fişierul .java. Astfel este posibilă utilizarea JDB pe clasele instrumentate." },
          { "checksource.range",                  "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "checksource.description",              "Activează sau dezactivează fişierele sursă (.sqlj şi .java), cu verificare la rezolvarea tipurilor." },
          { "checkfilename.range",                  "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "checkfilename.description",              "Activează sau dezactivează verificarea faptului că numele fişierului sursă al unei clase publice corespunde cu numele clasei Java." },
         { "codegen.range",             "iso, oracle sau un NumeClasă Java" },
         { "codegen.description",     "Desemnarea unui generator de coduri. Numele ansi este sinonim cu iso. Poate fi de asemenea şi o clasă Java care implementează sqlj.framework.codegen.CodeGeneratorFactory. Este utilizat pentru generarea fişierelor .java şi .ser din codul .sqlj." },
         { "explain.range",              "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "explain.description",  "Activează sau dezactivează explicaţiile cauză/comentarii asupra mesajelor de eroare." },
         { "ser2class.range",              "valoare booleană (yes,no, true,false, on,off, 1,0)"  },
         { "ser2class.description",  "Activează sau dezactivează conversia profilurilor serializate în fişiere clasă. Aceasta poate fi necesară la rularea executabilelor SQLJ în anumite browsere." },
         { "encoding.range",         "Codificări Java" },
         { "encoding.description", "Specifică codificările de intrare şi ieşire ale fişierelor sursă. Dacă această opţiune nu este specificată, codificarea fişierului este preluată din proprietatea sistemului \"file.encoding\"."},
         { "d.range",                 "director" },
         { "d.description",         "Directorul rădăcină unde sunt amplasate fişierele *.ser generate. Această opţiune este de asemenea transferată în compilatorul Java." },
         { "compiler-executable.range",   "NumeFişier" },
         { "compiler-executable.description",   "Numele executabilului compilatorului Java" },
         { "compiler-encoding-flag.range",   "valoare booleană (yes,no, true,false, on,off, 1,0)" },
         { "compiler-encoding-flag.description",   "Specifică dacă marcatorul -encoding este înţeles sau nu de compilatorul Java"},
         { "compiler-pipe-output-flag.range",   "valoare booleană (yes,no, true,false, on,off, 1,0)" },
         { "compiler-pipe-output-flag.description",   "Specifică dacă proprietatea sistemului javac.pipe.output este recunoscută sau nu de compilatorul Java" },
         { "compiler-output-file.range",   "NumeFişier" },
         { "compiler-output-file.description",   "Numele fişierului care preia ieşirea compilatorului Java. Dacă nu este dată, ieşirea este aşteptată în stdout." },
         { "default-customizer.range", "NumeClasă java" },
         { "default-customizer.description",
           "Numele personalizatorului de profile care va fi folosit ca prestabilit." },
      };
}
