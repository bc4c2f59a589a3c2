/*
 * Gives the Simplified Chinese text for the same option help keys. ResourceBundle.getBundle
 * chooses it for the zh_CN locale, and a key absent here falls back to the zh bundle and then to
 * the base bundle.
 */
package sqlj.mesg;

import java.util.ListResourceBundle;

/**
 * Rows are pairs of a String key and its text value. The keys match the Turkish table, so a caller
 * can fetch the same key under either locale.
 */
public class TranslatorOptionsText_zh_CN extends ListResourceBundle{
	@Override
    public Object[][] getContents() {
		// Hands back the static table without copying it. The base class loads the table into its
		// own map on first use.
		return contents;
	}

	/**
	 * The boolean option ranges keep the English words yes, no, true, false, on, off, 1 and 0
	 * inside the Chinese text, which shows the user the literal values to type. The descriptions
	 * of compiler-output-file and encoding say what happens when that option is not given.
	 */
	static final Object[][] contents = {
		{ "cause", "原因:" },
		{ "action", "操作:" },

		{ "help.description", "show help synopsis" },
		{ "version.description", "show the build version" },
		{ "props.range", "文件名" },
		{ "props.description", "the name of a property file from which to load options" },

		{ "compile.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "compile.description", "打开或关闭对生成的 Java 文件的编译" },
		{ "profile.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "profile.description", "打开或关闭概要文件的自定义" },
		{ "status.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "status.description", "打开或关闭对 SQLJ 处理的立即状态显示" },
		{ "log.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "log.description", "允许用户传递 java 编译器中的日志以进行行号映射的标记" },
		{ "v.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "v.description", "请求详尽的行映射信息" },
		{ "linemap.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "linemap.description", "从 sqlj 源文件打开或关闭带有行号的类文件的配备。" },
		{ "jdblinemap.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "jdblinemap.description", "功能与 -linemap 类似, 但它使用了 Java 文件名, 并且用 .sqlj 文件覆盖 .java 文件。这允许在所用的类上使用 JDB。" },

		{ "checksource.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "checksource.description", "解析类型时, 打开或关闭源文件 (.sqlj 和 .java) 检查。" },
        
		{ "checkfilename.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "checkfilename.description", "打开或关闭验证公用类的源文件名是否与 Java 类名对应。" },

		{ "codegen.range", "iso, oracle 或 Java 类名" },
		{ "codegen.description", "代码生成器的名称。名称 ansi 和 iso 是同义词。也可以是实现 sqlj.framework.codegen.CodeGeneratorFactory 的 Java 类名。用于从 .sqlj 代码生成 .java 和 .ser 文件。" },
		{ "explain.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "explain.description", "打开或关闭错误消息的原因/操作解释。" },
		{ "ser2class.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "ser2class.description", "打开或关闭串行化的概要文件向类文件的转换。这对于在某些浏览器中运行 SQLJ 可执行文件是必不可少的。" },
		{ "encoding.range", "Java 编码" },
		{ "encoding.description", "指定源文件的输入和输出编码。如果未指定该选项, 就会从系统属性 \"file.encoding\" 提取文件编码。" },
		{ "d.range", "目录" },
		{ "d.description", "存放生成的 *.ser 文件的根目录。此选项也被传递到 Java 编译器。" },

		{ "compiler-executable.range", "文件名" },
		{ "compiler-executable.description", "Java 编译器可执行文件的名称" },

		{ "compiler-encoding-flag.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "compiler-encoding-flag.description", "指定 Java 编译器是否能识别 -encoding 标记" },
		{ "compiler-pipe-output-flag.range", "布尔值 (yes,no, true,false, on,off, 1,0)" },
		{ "compiler-pipe-output-flag.description", "指定 Java 编译器是否能识别 javac.pipe.output 系统属性" },
		{ "compiler-output-file.range", "文件名" },
		{ "compiler-output-file.description", "捕获 Java 编译器的输出内容的文件名。如果未给出该文件名, 就会输出到标准输出设备上。" },
		{ "default-customizer.range", "Java 类名" },
		{ "default-customizer.description", "默认使用的概要文件自定义程序的名称。" },
	};
}
