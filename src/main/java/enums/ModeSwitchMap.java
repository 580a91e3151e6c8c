package enums;

/**
 * Switch map over the presenter's modes: the blank mode 1 is case 2, the edited mode 2 is case 1,
 * any other mode has no case (0).
 */
public final class ModeSwitchMap {
    public static int caseOf(int mode) {
        switch (mode) {
            case 2:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }
}
