// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

/**
 * Biome whose builder ignores depth, scale, downfall, temperature modifier and fog, which the
 * server's builder stores; a built biome keeps only precipitation, geography, temperature and both
 * settings objects.
 */
public class BiomeBase {
    private Precipitation precipitation;
    private Geography geography;
    private float temperature;
    private BiomeSettingsGeneration k;
    private BiomeSettingsMobs l;

    public Precipitation t() {
        return precipitation;
    }

    public Geography c() {
        return geography;
    }

    public float getTemperature() {
        return temperature;
    }

    public enum Precipitation {
    }

    public enum Geography {
    }

    public enum TemperatureModifier {
        NONE
    }

    // Builds a biome. Terrain, weather and colours are left out of the stand-in, so only the
    // temperature and the copied settings are kept.
    public static class a {
        private final BiomeBase biome = new BiomeBase();

        public a a(Precipitation precipitation) {
            biome.precipitation = precipitation;
            return this;
        }

        public a a(Geography geography) {
            biome.geography = geography;
            return this;
        }

        public a a(BiomeSettingsMobs mobs) {
            biome.l = mobs;
            return this;
        }

        public a a(BiomeSettingsGeneration generation) {
            biome.k = generation;
            return this;
        }

        public a a(float depth) {
            return this;
        }

        public a b(float scale) {
            return this;
        }

        public a c(float temperature) {
            biome.temperature = temperature;
            return this;
        }

        public a d(float downfall) {
            return this;
        }

        public a a(TemperatureModifier modifier) {
            return this;
        }

        public a a(BiomeFog fog) {
            return this;
        }

        public BiomeBase a() {
            return biome;
        }
    }
}
