// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.world.level.biome;

// Colours only reach a client's renderer, which the stand-in leaves out.
public class BiomeFog {
    public enum GrassColor {
        a
    }

    public static class a {
        public a a(GrassColor modifier) {
            return this;
        }

        public a a(int fog) {
            return this;
        }

        public a b(int water) {
            return this;
        }

        public a c(int waterFog) {
            return this;
        }

        public a d(int sky) {
            return this;
        }

        public a e(int foliage) {
            return this;
        }

        public a f(int grass) {
            return this;
        }

        /**
         * Builds with colours unset; the server's builder throws.
         */
        public BiomeFog a() {
            return new BiomeFog();
        }
    }
}
