package welderex.hub;

public final class ModeValidator implements IntValueVerifier {
    public static final ModeValidator INSTANCE = new ModeValidator();

    @Override
    public final boolean isValid(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
