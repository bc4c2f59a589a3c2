package sqlj.translator;

import java.io.IOException;

import sqlj.util.OutputContext;
import sqlj.util.ParseContext;

/**
 * One input of the translator, such as a file, with the place its output goes.
 */
public interface TranslationUnit {
    /**
     * Where the unit is read from.
     */
    ParseContext getInput() throws IOException;

    /**
     * Where the generated code goes.
     */
    OutputContext getOutput() throws IOException;

    /**
     * The package the unit declares, which decides where its output goes.
     */
    void setPackageName(String pkg);

    /**
     * Called once the unit is done; its output is kept only on success.
     */
    void translationComplete(boolean success) throws IOException;
}
