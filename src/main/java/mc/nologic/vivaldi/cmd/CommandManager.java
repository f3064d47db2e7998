/*
 * Handles the vivaldi command and its tab completion: the first argument picks a subcommand (info,
 * help, reload, setseason, setday or a one-letter alias), and a private handler does the work.
 * Replies come from LanguageManager strings, and the day is read and set through SeasonManager. A
 * season change is not applied here but fired as a SeasonChangeEvent for listeners to apply.
 */
package mc.nologic.vivaldi.cmd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.language.LanguageManager;
import mc.nologic.vivaldi.season.SeasonManager;
import mc.nologic.vivaldi.season.event.SeasonChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.util.StringUtil;

public class CommandManager implements CommandExecutor, TabCompleter {
    private Vivaldi instance;
    private SeasonManager seasonManager;
    private LanguageManager languageManager;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0){
            sender.sendMessage(languageManager.PREFIX + languageManager.COMMAND_WELCOME_MESSAGE);
            return true;
        }
        if (args[0].equals("info") || args[0].equals("i")){
            this.info(sender);
            return true;
        }
        else if (args[0].equals("help") || args[0].equals("h")){
            this.help(sender);
            return true;
        }
        else if (args[0].equals("reload") || args[0].equals("r")){
            // Order matters here: the config is reloaded first because the language load reads its
            // language key, and the season names are refreshed last because they copy the static
            // strings that the language load sets.
            instance.reloadConfig();
            instance.getLanguageManager().load();
            SeasonManager.Season.refreshNames();
            sender.sendMessage(languageManager.COMMAND_PLUGIN_RELOADED);
            return true;
        }
        else if (args[0].equals("setseason") || args[0].equals("ss")){
            this.setseason(sender, args);
            return true;
        }
        else if (args[0].equals("setday") || args[0].equals("sd")){
            this.setday(sender, args);
            return true;
        }
        // Any other first argument, compared case-sensitively, is reported back with the unknown
        // word filled into the error text.
        sender.sendMessage(languageManager.PREFIX + String.format(languageManager.ERROR_COMMAND_DOESNT_EXIST, args[0]));
        return true;
    }

    private void info(CommandSender sender){
        Integer day = seasonManager.getDate();
        String season = seasonManager.getCurrentSeason().getLocalName();
        sender.sendMessage(languageManager.PREFIX + String.format(languageManager.COMMAND_INFO_MESSAGE, day, season));
    }

    private void help(CommandSender sender){
        languageManager.COMMAND_HELP_MESSAGE.forEach(s -> sender.sendMessage(s));
    }

    private void setseason(CommandSender sender, String[] args){
        // With no season argument, reading args[1] throws ArrayIndexOutOfBoundsException, which
        // the outer catch turns into the not-specified message.
        try {
            if (args[1] != null){
                try {
                    // valueOf needs the exact constant name, so the input is upper-cased first:
                    // "winter" becomes WINTER. An unknown word throws IllegalArgumentException and
                    // lands in the inner catch. The new season is applied by whoever handles the
                    // event, in the world named by the world config key.
                    SeasonManager.Season season = SeasonManager.Season.valueOf(args[1].toUpperCase());
                    Bukkit.getPluginManager().callEvent(new SeasonChangeEvent(season, Bukkit.getWorld(instance.getConfig().getString("world"))));
                }
                catch(Exception ex){
                    sender.sendMessage(languageManager.PREFIX + String.format(languageManager.ERROR_SEASON_DOESNT_EXIST, args[1]));
                }
            }
        } catch (Exception ex){
            sender.sendMessage(languageManager.PREFIX + languageManager.ERROR_SEASON_DOESNT_SPECIFIED);
        }
    }

    private void setday(CommandSender sender, String[] args){
        // A missing argument (array index error) and non-numeric text (NumberFormatException) both
        // reach the catch below and give the same not-specified message.
        try {
            if (args[1] == null){
                return;
            }
            int day;
            day = Integer.parseInt(args[1]);

            // Accepted days run from 1 to the season duration inclusive: with a duration of 30,
            // the value 30 is set, while 0 or 31 is refused.
            if (day > seasonManager.getSeasonDuration() || day < 1){
                sender.sendMessage(languageManager.PREFIX + languageManager.ERROR_DAY_WRONG_ARGUMENT);
                return;
            }

            // Only the day changes; the season stays as it is, and the change is then logged and
            // broadcast.
            seasonManager.setDate(day);
            instance.getLogger().info(String.format(languageManager.DAY_CHANGE_LOG, day, seasonManager.getCurrentSeason().getLocalName()));
            instance.broadcast(String.format(languageManager.DAY_CHANGE_MESSAGE, day, seasonManager.getCurrentSeason().getLocalName()));
        }
        catch (Exception ex){
            sender.sendMessage(languageManager.PREFIX + languageManager.ERROR_DAY_DOESNT_SPECIFIED);
        }
    }

    private static final String[] COMMANDS = {"info", "setseason", "setday", "help", "reload"};
    private static final String[] SEASONS = {"spring", "summer", "autumn", "winter"};
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        final List<String> completions = new ArrayList<>();
        final List<String> commands = new ArrayList<>();

        for (String s : COMMANDS){
            commands.add(s);
        }

        // For setseason or ss, the second argument is completed from the season names. While that
        // argument is not yet present, args[1] throws, the exception is swallowed and an empty
        // list is returned.
        if (args[0].equals("setseason") || args[0].equals("ss")){
            final List<String> seasons = new ArrayList<>();
            for (String s : SEASONS){
                seasons.add(s);
            }
            try {
                StringUtil.copyPartialMatches(args[1], seasons, completions);
            }
            catch (Exception ex){}
            Collections.sort(completions);
            return completions;
        }
        // Otherwise the first argument is matched by prefix against the full subcommand names
        // only, so the short aliases are never offered.
        StringUtil.copyPartialMatches(args[0], commands, completions);
        Collections.sort(completions);
        return completions;
    }


    public CommandManager(Vivaldi instance){
        this.instance = instance;
        this.seasonManager = instance.getSeasonManager();
        this.languageManager = instance.getLanguageManager();
        // Bukkit's getCommand returns null for a command not declared in the plugin description,
        // so vivaldi must be declared there.
        instance.getCommand("vivaldi").setExecutor(this);
        instance.getCommand("vivaldi").setTabCompleter(this);
    }
}
