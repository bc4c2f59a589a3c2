/*
 * Drives translation of a list of input files. prepareTranslation builds the Translator, the unit
 * factory and a class resolver, and it must run before runTranslation or the static helpers that
 * use the resolver. runTranslation wraps each file name in a FileTranslationUnit and adds it to
 * the translator, then finishes the resolver and translates. The static fields are shared with
 * FileTranslationUnit, which fills serFilesVector and javaFilesTable, until resetStaticVariables
 * clears them.
 */
package sqlj.translator;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sqlj.framework.options.OptionGroup;
import sqlj.util.ParseException;
import sqlj.util.io.ErrorLogger;

public class Main {

    public Main() {
    }

    public static void main(String sqljargs[]) {
        System.err.println("The entry point sqlj.translator.Main.main is no longer supported.\n" + "You have to use sqlj.tools.Sqlj.main instead.");
    }

    /**
     * Adding the translator and the factory to the option group lets their options be set through
     * it. The shared collections are created only when null, so paths recorded over several runs
     * accumulate until reset.
     */
    public void prepareTranslation(OptionGroup opts, ErrorLogger el) {
        xlator = new Translator(null);
        xFactory = new TranslationUnitFactory();
        opts.addElement(xlator);
        opts.addElement(xFactory);
        options = opts;
        log = el;
        resolver = new ClassResolverImpl(xlator, xFactory, el, null);
        if (serFilesVector == null)
            serFilesVector = new Vector();
        if (javaFilesTable == null)
            javaFilesTable = new Hashtable();
    }

    public static void setCheckSource(boolean check) {
        resolver.setCheckSource(check);
    }

    public void runTranslation(Vector fnames) throws ParseException, IOException {
        runTranslation(fnames, null);
    }

    public void runTranslation(Vector fnames, String srcRootDirectory) throws ParseException, IOException {
        files = fnames;
        translate(xlator, xFactory, srcRootDirectory);
    }

    /**
     * A bad extension or an unreadable file makes the unit constructor throw, which ends the loop
     * before resolver.done and translate run. A non-null src_root_dir replaces the factory's dir
     * option as the result directory.
     */
    private void translate(Translator translator, TranslationUnitFactory transFactory, String src_root_dir) throws ParseException, IOException {
        for (Enumeration filenames = files.elements(); filenames.hasMoreElements();) {
            String filename = (String)filenames.nextElement();
            TranslationUnit unit = new FileTranslationUnit(filename, src_root_dir == null ? transFactory.getDirectory() : src_root_dir, transFactory.getSerDirectory(), transFactory.getEncoding(), log, resolver);
            translator.addUnit(unit);
        }

        resolver.done();
        translator.translate();
    }

    static ErrorLogger log;
    public static PrintWriter immediateStream = null;
    public static Vector serFilesVector = null;
    public static Hashtable javaFilesTable = null;
    OptionGroup options = new OptionGroup();
    static ClassResolverImpl resolver;
    public Vector files = new Vector();
    private Translator xlator;
    private TranslationUnitFactory xFactory;

    public static Hashtable getResolvedClasses() {
        return resolver.getClasses();
    }

    public static void resetStaticVariables() {
        log = null;
        immediateStream = null;
        serFilesVector = null;
        javaFilesTable = null;
        resolver = null;
    }

}
