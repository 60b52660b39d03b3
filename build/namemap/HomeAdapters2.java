package namemap;

import androidx.activity.result.contract.ActivityResultContracts;

/** Adapters of the home part: made-up members whose shape differs from the real call. */
public final class HomeAdapters2 {
    private HomeAdapters2() {
    }

    /**
     * {@code new h.a_2(false)}: the VPN permission's contract, StartActivityForResult (R8 gave the made-up
     * class a flag that this contract has no use for).
     */
    public static ActivityResultContracts.StartActivityForResult startActivityForResult(boolean unused) {
        return new ActivityResultContracts.StartActivityForResult();
    }
}
