/*
 * Base for a Stetho dumpapp plugin that dispatches on its first argument. Subclasses register
 * named commands in registerCommands. dump finds the command whose name matches, runs its handler
 * with the remaining arguments and prints the elapsed time; with no match, it prints usage
 * instead.
 */
package app.util;

import com.facebook.stetho.dumpapp.ArgsHelper;
import com.facebook.stetho.dumpapp.DumperContext;
import com.facebook.stetho.dumpapp.DumperPlugin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * stetho调试工具插件，
 */
public abstract class CommandDumperPlugin implements DumperPlugin {

  private ArrayList<Command> commands = new ArrayList<>(); // 命令列表
  private String name;

  public CommandDumperPlugin(String name) {
    this.name = name;
    // registerCommands runs inside this constructor, before any subclass field initializer or
    // constructor body, so subclass fields are not yet set there. commands is already usable
    // because this class's own field initializers run first.
    registerCommands();
  }

  protected CommandDumperPlugin addCommand(String name, String usage, CommandHandler handler) {
    commands.add(new Command(name, usage, handler));
    return this;
  }

  protected void printUsage(PrintStream out) {
    String prefix = "dumpapp " + getName();
    String usage = "Usage: " + prefix + " ";
    out.println(usage+"<command>" + " [command-options]");
    for (Command command : commands) {
      out.println(usage + command.name + " " + command.usage);
    }
  }

  @Override public final void dump(DumperContext dumpContext) {
    PrintStream out = dumpContext.getStdout();
    Iterator<String> argsIterator = dumpContext.getArgsAsList().iterator();
    // 下一个参数
    String command = ArgsHelper.nextOptionalArg(argsIterator, "");
    Command selected = null;
    // If two commands share a name, the one added first is chosen. A missing argument takes the
    // empty default and normally ends in printUsage.
    for (Command item : commands) {
      if (item.name.equals(command)) {
        selected = item;
        break;
      }
    }
    if (selected == null) {
      printUsage(out);
      return;
    }
    long start = System.currentTimeMillis();
    selected.handler.execute(dumpContext, out, argsIterator);
    long end = System.currentTimeMillis();
    out.println("> execute " + selected.name + " used=" + (end - start) + "ms");
  }

  @Override public String getName() {
    return name;
  }

  public class Command {
    String name;
    String usage;
    CommandHandler handler;

    public Command(String name, String usage, CommandHandler handler) {
      this.name = name;
      this.usage = usage;
      this.handler = handler;
    }
  }

  protected abstract void registerCommands();


  public interface CommandHandler {
    void execute(DumperContext context, PrintStream out, Iterator<String> argsIterator);
  }
}
