// Stand-in for com.facebook.stetho:stetho (not served here): a dumpapp command's output and arguments.
package com.facebook.stetho.dumpapp;

import java.io.PrintStream;
import java.util.List;

public class DumperContext {
    private final PrintStream stdout;
    private final List<String> args;

    public DumperContext(PrintStream stdout, List<String> args) {
        this.stdout = stdout;
        this.args = args;
    }

    public PrintStream getStdout() {
        return stdout;
    }

    public List<String> getArgsAsList() {
        return args;
    }
}
