// Stand-in for Immersive Melodies' Items: counts its static initialisations in a system property the tests read without loading it.
package immersive_melodies;

public final class Items {
    public static final String INIT_COUNT = "immersive_melodies.Items.inits";

    static {
        System.setProperty(INIT_COUNT, String.valueOf(Integer.getInteger(INIT_COUNT, 0) + 1));
    }
}
