package mc.nologic.vivaldi.papi;

import mc.nologic.vivaldi.Vivaldi;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * PlaceholderAPI expansion: %vivaldi_season% gives the season's local name, %vivaldi_date% the day.
 */
public class VivaldiExpansion extends PlaceholderExpansion {
	
	private Vivaldi instance;
	
	public VivaldiExpansion(Vivaldi instance) {
		this.instance = instance;
	}
	
	@Override
	public String getIdentifier() {
		// The identifier is the prefix of every placeholder, so changing it renames
		// %vivaldi_season% and %vivaldi_date%.
		return "vivaldi";
	}
	
	@Override
	public String getAuthor() {
		return "nologic";
	}
	
	@Override
	public String getVersion() {
		return "1.0.0";
	}
	
	// Unknown placeholders give null, so they are left as they are.
	@Override
	public String onPlaceholderRequest(Player player, String params) {
		// Params are compared case-sensitively, so %vivaldi_Season% gets no answer.
		if (params.equals("season")) {
			return instance.getSeasonManager().getCurrentSeason().getLocalName();
		}
		if (params.equals("date")) {
			return String.valueOf(instance.getSeasonManager().getDate());
		}
		return null;
	}
	
}
