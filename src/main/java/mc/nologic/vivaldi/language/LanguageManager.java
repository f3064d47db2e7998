/*
 * Loads the message texts of the chosen language from a YAML file and passes each through
 * IridiumColorAPI.process for color codes. The results are exposed as public fields that the
 * command and season code read. Instance fields stay null until load runs, and each load
 * overwrites all of them, so a reload shows on the next read. The four season names are static so
 * the Season enum can copy them.
 */
package mc.nologic.vivaldi.language;

import com.iridium.iridiumcolorapi.IridiumColorAPI;

import java.io.File;
import java.util.List;

import mc.nologic.vivaldi.Vivaldi;

import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager{
    private Vivaldi instance;

    /**
     * The last file loaded; load replaces it and also returns it.
     */
    private YamlConfiguration language;

    public String PREFIX;

    public String DAY_CHANGE_MESSAGE;

    public String DAY_CHANGE_LOG;

    public String SEASON_CHANGE_MESSAGE;

    public String SEASON_CHANGE_LOG;

    public String COMMAND_WELCOME_MESSAGE;

    /**
     * Read with getStringList, so a missing key yields an empty list and the help command then
     * prints nothing.
     */
    public List<String> COMMAND_HELP_MESSAGE;

    public String COMMAND_INFO_MESSAGE;

    public String COMMAND_PLUGIN_RELOADED;

    public String ERROR_COMMAND_DOESNT_EXIST;

    public String ERROR_SEASON_DOESNT_EXIST;

    public String ERROR_SEASON_DOESNT_SPECIFIED;

    public String ERROR_DAY_WRONG_ARGUMENT;

    public String ERROR_DAY_DOESNT_SPECIFIED;

    //static
    public static String SEASON_SPRING;

    public static String SEASON_SUMMER;

    public static String SEASON_AUTUMN;

    public static String SEASON_WINTER;


    public LanguageManager(Vivaldi instance){
        this.instance = instance;
    }

    public YamlConfiguration load(){
        // The path is <data folder>/lang/<language>.yml, with the language key taken from the main
        // config; with language set to en, it opens lang/en.yml.
        language = YamlConfiguration.loadConfiguration(new File(instance.getDataFolder()
                + "/lang/"
                + instance.getConfig().getString("language")
                + ".yml")
        );

        // A space is appended so callers can write PREFIX + text directly.
        PREFIX = IridiumColorAPI.process(language.getString("PLUGIN_PREFIX") + " ");

        DAY_CHANGE_MESSAGE = IridiumColorAPI.process(language.getString("DAY_CHANGE_MESSAGE"));

        DAY_CHANGE_LOG = IridiumColorAPI.process(language.getString("DAY_CHANGE_LOG"));

        SEASON_CHANGE_MESSAGE = IridiumColorAPI.process(language.getString("SEASON_CHANGE_MESSAGE"));

        SEASON_CHANGE_LOG = IridiumColorAPI.process(language.getString("SEASON_CHANGE_LOG"));

        COMMAND_WELCOME_MESSAGE = IridiumColorAPI.process(language.getString("COMMAND_WELCOME_MESSAGE"));

        COMMAND_HELP_MESSAGE = IridiumColorAPI.process(language.getStringList("COMMAND_HELP_MESSAGE"));

        COMMAND_INFO_MESSAGE = IridiumColorAPI.process(language.getString("COMMAND_INFO_MESSAGE"));

        COMMAND_PLUGIN_RELOADED = IridiumColorAPI.process(language.getString("COMMAND_PLUGIN_RELOADED"));

        ERROR_COMMAND_DOESNT_EXIST = IridiumColorAPI.process(language.getString("ERROR_COMMAND_DOESNT_EXIST"));

        ERROR_DAY_DOESNT_SPECIFIED = IridiumColorAPI.process(language.getString("ERROR_DAY_DOESNT_SPECIFIED"));

        ERROR_SEASON_DOESNT_EXIST = IridiumColorAPI.process(language.getString("ERROR_SEASON_DOESNT_EXIST"));

        ERROR_DAY_WRONG_ARGUMENT = IridiumColorAPI.process(language.getString("ERROR_DAY_WRONG_ARGUMENT"));

        ERROR_SEASON_DOESNT_SPECIFIED = IridiumColorAPI.process(language.getString("ERROR_SEASON_DOESNT_SPECIFIED"));

        SEASON_SPRING = IridiumColorAPI.process(language.getString("SEASON_SPRING"));

        SEASON_SUMMER = IridiumColorAPI.process(language.getString("SEASON_SUMMER"));

        SEASON_AUTUMN = IridiumColorAPI.process(language.getString("SEASON_AUTUMN"));

        SEASON_WINTER = IridiumColorAPI.process(language.getString("SEASON_WINTER"));

        return language;
    }
}
