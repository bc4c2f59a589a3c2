/*
 * Supplies Arabic text for the SQLJ translator's command-line option help as a list resource
 * bundle. Each row of the contents table pairs a lookup key with a display string. Keys ending in
 * .range describe the kind of value an option accepts, and keys ending in .description say what
 * the option does. The cause and action keys label the two parts of an explained message.
 * ResourceBundle.getBundle picks this class for an Arabic locale by its _ar suffix, and looks up
 * any key absent here in the parent bundle instead. The only state is the static table, which
 * ListResourceBundle reads through getContents.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep an accessible no-argument constructor, here the implicit
 * default, because getBundle creates the bundle by reflection from its base name and locale
 * suffix.
 */
public class TranslatorOptionsText_ar extends ListResourceBundle
{
    /**
     * Hands back the static table itself, not a copy. ListResourceBundle reads it when it first
     * builds its key-to-value lookup map. Every key and value must therefore be non-null, and a
     * repeated key would leave only one of its values reachable.
     */
    public Object[][] getContents() { return contents; }
    
    /**
     * Each row is a two-element {key, value} pair, and keys must match exactly the names the
     * option code asks for, such as compile.range. All boolean options share the same range string
     * listing the accepted spellings. Descriptions spanning several source lines are joined with +
     * into one constant at compile time, so each later piece needs its own leading space to keep
     * words apart.
     */
    final static Object[][] contents = {

        // Help text for command options.
            
        { "cause",               "السبب:" },
        { "action",              "الإجراء:" },
            
        { "help.description",                   "show help synopsis" },
        { "version.description",                "show the build version" },
            
        { "props.range",                        "اسم الملف" },
        { "props.description",                  "the name of a property file from which to load options" },
            
        { "compile.range",                      "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "compile.description",                "تشغيل وإيقاف تشغيل ملفات جافا المولدة" },
            
        { "profile.range",                      "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "profile.description",                "تشغيل وإيقاف تشغيل تفصيل المرجع" },
            
        { "status.range",                       "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "status.description",                 "تشغيل وإيقاف تشغيل عرض الحالة المباشرة لمعالجة SQLJ" },
            
        { "log.range",                      "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "log.description",                "العلامة التي تسمح للمستخدم بالمرور في الأرشيفات من برنامج تجميع جافا لتخطيط عدد الأسطر" },
            
        { "v.range",                            "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "v.description",                      "طلب معلومات تخطيط سطر مطول" },
            
        { "linemap.range",                      "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "linemap.description",                "تشغيل وإيقاف تشغيل ميكنة ملفات الطبقة التي بها أرقام السطور من ملف مصدر sqlj." },
        
        { "jdblinemap.range",                   "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "jdblinemap.description",             "يتشابه الأداء الوظيفي مع-linemap باستثناء استخدام اسم ملف جافا،" +
                                                " وأنه يتم نسخ ملف .sqlj على ملف .java سوف يسمح باستخدام" +
                                                " JDB على الطبقات الآلية." },
            
        { "checksource.range",                  "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "checksource.description",            "تشغيل وإيقاف تشغيل اختبار ملف المصدر (.sqlj و.جافا) عند تحليل الأنواع." },
        
        { "checkfilename.range",                "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "checkfilename.description",          "تشغيل وإيقاف تشغيل التحقق من أن اسم ملف مصدر طبقة عامة يستجيب لاسم طبقة جافا." },
        
        { "codegen.range",                      
                "المنظمة الدولية للمعايرة، أو أوراكل، أو اسم طبقة جافا" },
        { "codegen.description",    
                "تعيين مولد الرمز. الاسم ansi مرادف لـ iso." +
                " وربما يكون أيضًا اسم طبقة جافا." +
                " لتنفيذ sqlj.framework.codegen.CodeGeneratorFactory." +
                " والذي يستخدم لتوليد ملفات جافا وملفات .ser من رمز .sqlj ." },
        
        { "explain.range",                      "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "explain.description",                "تشغيل أو إيقاف تشغيل شرح السبب/والإجراء في رسائل الخطأ." },
        
        { "ser2class.range",                    "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "ser2class.description",              "تشغيل وإيقاف تشغيل تحويل المرجع المتتابع لملفات الطبقة." +
                                                " ربما يكون هذا ضروريًا لتشغيل البرنامج التنفيذي لـ SQLJ في مستعرضات معينة." },
            
        { "encoding.range",                     "ترميزات جافا" },
        { "encoding.description",               "تحديد ترميز المدخلات والمخرجات لملفات المصدر." +
                                                " إذا لم يتم تحديد هذا الاختيار، سيتم أخذ ترميز الملف من خاصية النظام \"file.encoding\"." },
        
        { "d.range",                            "دليل" },
        { "d.description",
            "يتم استبدال جذر الدليل حيث تم توليد ملفات *.ser. تم تمرير هذا الخيار" +
                " أيضا لبرنامج تجميع جافا." },
        
        { "compiler-executable.range",          "اسم الملف" },
        { "compiler-executable.description",    "اسم البرنامج التنفيذي لبرنامج تجميع جافا" },
        
        { "compiler-encoding-flag.range",       "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "compiler-encoding-flag.description",
                "تحديد ما إذا كان برنامج تجميع جافا يفهم علامة الترميز" },
        
        { "compiler-pipe-output-flag.range",    "القيمة المنطقية (نعم، لا، صحيح، خطأ، تشغيل، إيقاف تشغيل، 1,0)" },
        { "compiler-pipe-output-flag.description",
                "تحديد ما إذا كان برنامج تجميع جافا يتعرف على خاصية نظام javac.pipe.output" },
        
        { "compiler-output-file.range",         "اسم الملف" },
        { "compiler-output-file.description",
                "اسم الملف الذي يلتقط مخرجات برنامج تجميع جافا." +
                " إذا لم يتم إدخاله، يتوقع أن تكون المخرجات في stdout." },
    
        { "default-customizer.range",           "اسم طبقة جافا" },
        { "default-customizer.description",     "اسم مفصل المرجع الذي سيتم استخدامه افتراضيًا." },
    
    };

}
