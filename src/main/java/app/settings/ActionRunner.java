/*
 * Runs one settings job picked by a SettingsSection value. invoke() maps the section's ordinal to
 * a job object built around the SettingsViewModel and passes it to of.a0_2.z, together with a
 * value that androidx.lifecycle.r0_2.i derives from the view model. It then sets the held o2.z0_2
 * state to null and calls onDone when reloadAfter is true. The only constructor fixes classId at
 * 0, so invoke() always takes its first branch. The fields are typed broadly and cast back to
 * their constructor types when used.
 */
package app.settings;

import app.actions.ConnectTask;
import app.subscription.ProviderSyncJob;
import app.subscription.SettingsViewModel;
import app.ui.settings.SubscriptionActionCoroutine;

import kotlin.jvm.functions.Function1;

/**
 * The confirm action of the settings' reset dialog (classId 0): the view model, SettingsSection and
 * o2.z0_2 are used to start a job.
 */
public final class ActionRunner implements df.a_2 {
   public final int classId;
   /**
    * Stored as Enum but cast to SettingsSection in invoke(). The ordinal, not the name, picks the
    * job, so reordering the enum's constants changes which job runs for a given section.
    */
   public final Enum kind;
   public final boolean reloadAfter;
   /**
    * Cast to o2.z0_2 and set to null only after a job has been handed off.
    */
   public final Object state;
   public final Object viewModel;
   /**
    * Called with no arguments, only when reloadAfter is true and only after state has been
    * cleared.
    */
   public final df.a_2 onDone;

   public ActionRunner(SettingsViewModel viewModel, SettingsSection kind, boolean reloadAfter, df.a_2 onDone, o2.z0_2 state) {
      this.classId = 0;
      this.viewModel = viewModel;
      this.kind = kind;
      this.reloadAfter = reloadAfter;
      this.onDone = onDone;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            // Start the job for the chosen section, then clear the selection
            switch (((SettingsSection)this.kind).ordinal()) {
               case 0:
                  SettingsViewModel settingsViewModel = (SettingsViewModel)this.viewModel;
                  // Ordinals 0, 1, 3, 5, 6 and 7 build SubscriptionActionCoroutine with selectors
                  // 7, 8, 9, 11, 10 and 6. The view model both yields the first argument and is
                  // passed into the coroutine object.
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel), null, null, new SubscriptionActionCoroutine(settingsViewModel, null, 7), 3);
                  break;
               case 1:
                  SettingsViewModel settingsViewModel2 = (SettingsViewModel)this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel2), null, null, new SubscriptionActionCoroutine(settingsViewModel2, null, 8), 3);
                  break;
               case 2:
                  SettingsViewModel settingsViewModel3 = (SettingsViewModel)this.viewModel;
                  // Unlike the other cases, the task object here gets no reference to the view
                  // model; only the value derived from it is used.
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel3), null, null, new ConnectTask(2, null, 4), 3);
                  break;
               case 3:
                  SettingsViewModel settingsViewModel4 = (SettingsViewModel)this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel4), null, null, new SubscriptionActionCoroutine(settingsViewModel4, null, 9), 3);
                  break;
               case 4:
                  SettingsViewModel settingsViewModel5 = (SettingsViewModel)this.viewModel;
                  // Ordinals 4 and 8 both use ProviderSyncJob, with selectors 1 and 0
                  // respectively.
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel5), null, null, new ProviderSyncJob(settingsViewModel5, null, 1), 3);
                  break;
               case 5:
                  SettingsViewModel settingsViewModel6 = (SettingsViewModel)this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel6), null, null, new SubscriptionActionCoroutine(settingsViewModel6, null, 11), 3);
                  break;
               case 6:
                  SettingsViewModel settingsViewModel7 = (SettingsViewModel)this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel7), null, null, new SubscriptionActionCoroutine(settingsViewModel7, null, 10), 3);
                  break;
               case 7:
                  SettingsViewModel settingsViewModel8 = (SettingsViewModel)this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel8), null, null, new SubscriptionActionCoroutine(settingsViewModel8, null, 6), 3);
                  break;
               case 8:
                  SettingsViewModel settingsViewModel9 = (SettingsViewModel)this.viewModel;
                  of.a0_2.z(androidx.lifecycle.r0_2.i(settingsViewModel9), null, null, new ProviderSyncJob(settingsViewModel9, null, 0), 3);
                  break;
               default:
                  // An ordinal outside 0..8 returns null here, so state keeps its value and onDone
                  // is not called.
                  kotlin.reflect.jvm.internal.impl.protobuf.a_2.q();
                  return null;
            }

            ((o2.z0_2)this.state).setValue(null);
            if (this.reloadAfter) {
               this.onDone.invoke();
            }

            return oe.c0_2.a;
         default:
            return oe.c0_2.a;
      }
   }
}
