/*
 * A one-argument callback that forwards UI events to the held TelroVikViewModel. It either makes a
 * direct call, or builds a task object and passes it to of.a0_2.z along with the value of
 * androidx.lifecycle.r0_2.i. Case 0 ignores its argument, calls startAdvertising and returns a
 * DisposeAction for the same view model. Case 1 branches on the BaseHolder subtype, and the other
 * cases take a DiscoveredTv or a scanned string.
 */
package app.ui.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.dispatch2.VpnSuspendAction;
import app.subscription.TelroVikViewModel;
import app.incy.tasks.DisposeAction;
import app.telrovik.BaseHolder;
import app.telrovik.DiscoveredTv;
import app.telrovik.ServerConfig;
import app.telrovik.Subscription2;
import app.ui.CoroutineTask;

/**
 * Routes UI callbacks to the TelroVikViewModel. Cases 2 and 4 are identical, as are case 3 and
 * every other classId.
 */
public final class ViewModelActionHandler
implements Function1 {
    public final int classId;
    public final TelroVikViewModel $viewModel;

    public ViewModelActionHandler(TelroVikViewModel telroVikViewModel, int n) {
        this.classId = n;
        this.$viewModel = telroVikViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.classId) {
            case 0: {
                // startAdvertising runs before the DisposeAction, built with 5, is created; that
                // object is the only result other than oe.c0_2.a or null.
                this.$viewModel.startAdvertising();
                return new DisposeAction(this.$viewModel, 5);
            }
            case 1: {
                BaseHolder baseHolder = (BaseHolder)object;
                // A Subscription2 sends its url and name to a VpnSuspendAction built with 20; a
                // ServerConfig sends its server list and name to a CoroutineTask built with 11.
                if (baseHolder instanceof Subscription2) {
                    Subscription2 subscription = (Subscription2)baseHolder;
                    String string = subscription.getUrl();
                    String string2 = subscription.getName();
                    of.a0_2.z(androidx.lifecycle.r0_2.i(this.$viewModel), null, null, new VpnSuspendAction(this.$viewModel, string, string2, null, 20), 3);
                } else {
                    // A holder of any other type, including null, calls
                    // kotlin.reflect.jvm.internal.impl.protobuf.a_2.q and returns null without
                    // touching the view model.
                    if (!(baseHolder instanceof ServerConfig)) {
                        kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                        return null;
                    }
                    ServerConfig serverConfig = (ServerConfig)baseHolder;
                    List list = serverConfig.getServers();
                    String string = serverConfig.getName();
                    of.a0_2.z(androidx.lifecycle.r0_2.i(this.$viewModel), null, null, new CoroutineTask(list, this.$viewModel, string, null, 11), 3);
                }
                return oe.c0_2.a;
            }
            case 2: {
                // The DiscoveredTv and the view model are captured by a CoroutineTask built with
                // 13.
                DiscoveredTv discoveredTv = (DiscoveredTv)object;
                of.a0_2.z(androidx.lifecycle.r0_2.i(this.$viewModel), null, null, new CoroutineTask(this.$viewModel, discoveredTv, null, 13), 3);
                break;
            }
            case 3: {
                // The scanned string goes straight to onQrScanned, with no null or format check
                // here.
                String string = (String)object;
                this.$viewModel.onQrScanned(string);
                break;
            }
            case 4: {
                DiscoveredTv discoveredTv = (DiscoveredTv)object;
                of.a0_2.z(androidx.lifecycle.r0_2.i(this.$viewModel), null, null, new CoroutineTask(this.$viewModel, discoveredTv, null, 13), 3);
                break;
            }
            default: {
                String string = (String)object;
                this.$viewModel.onQrScanned(string);
                break;
            }
        }
        return oe.c0_2.a;
    }
}
