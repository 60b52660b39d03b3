/*
 * Draws one settings section per instance as a three-argument callback. invoke reads sectionIndex:
 * values of 10 and up go to RoutingEditorRows.row, and lower values switch over 0 to 4, with any
 * other value falling to the third-party entry. Sections 0 to 2 use two shared states, a
 * DnsProtocol mode and a Map of servers, reading them through getValue and handing them to the
 * callbacks they build. Section 3, section 4 and the default branch each show a card whose click
 * action is a LinkOrConfigAction built from the title and both states. Each branch casts its
 * second argument to the composer and its third to an Integer of flags.
 */
package app.settings;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import llc.itdev.incy.R;

import na.tb_2;
import app.ui.settings.ConfigListUi;
import app.ui.settings.LinkOrConfigAction;
import app.ui.settings.StatusViewsKt;
import app.vpn2.DnsProtocol;

/** Content of the settings sections; {@code sectionIndex} selects which section is drawn. */
public final class SettingsSectionLambda implements df.p_2 {
  /**
   * Fixed at construction and picks the branch in invoke; there is no setter, so one instance
   * always draws the same section.
   */
  public final int sectionIndex;
  /**
   * Read as a DnsProtocol in sections 1 and 2, where its value chooses between the DoH URL row and
   * the IP row.
   */
  public final o2.z0_2 modeState;
  /**
   * Read as a Map in sections 1 and 2, and looked up together with the current protocol through
   * pe.d0_2.b to get the shown address.
   */
  public final o2.z0_2 serversState;

  /**
   * Leaves theme null; sections 1 and 2 call getValue on serversState, so instances for them must
   * be built here.
   */
  public SettingsSectionLambda(o2.z0_2 modeState, o2.z0_2 serversState, int sectionIndex) {
    this.sectionIndex = sectionIndex;
    this.modeState = modeState;
    this.serversState = serversState;
    this.theme = null;
  }

  /**
   * The routing editor's rows of kinds 10 (HomeScreenLaunchAction: the remote DNS protocol), 11 and 12
   * (RoutingProfileContentBuilder: the route order and the domain strategy) over the state they set. No
   * tree holds these kinds' bodies: they are written (RoutingEditorRows).
   */
  public final app.ui.theme.ThemeColors theme;

  /**
   * Leaves serversState null, so instances built here suit only sections that never read it, such
   * as the routing rows from 10 up that take the theme.
   */
  public SettingsSectionLambda(app.ui.theme.ThemeColors theme, o2.z0_2 modeState, int sectionIndex) {
    this.sectionIndex = sectionIndex;
    this.modeState = modeState;
    this.serversState = null;
    this.theme = theme;
  }

  /**
   * Same as the constructor above with the first two parameters swapped; it only forwards.
   */
  public SettingsSectionLambda(o2.z0_2 modeState, app.ui.theme.ThemeColors theme, int sectionIndex) {
    this(theme, modeState, sectionIndex);
  }

  /**
   * obj2 must be the composer and obj3 a boxed Integer of flags, or the casts below throw
   * ClassCastException.
   */
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // Checked before the switch so that indices of 10 and up never reach the default branch, which
    // would otherwise draw the third-party card for them.
    if (this.sectionIndex >= 10) return RoutingEditorRows.row(this.sectionIndex, this.theme, this.modeState, obj2, obj3);
    Object result;
    int flags;
    // Compared by identity with the value P() returns, so a callback is built and stored through
    // m0 only when that value is this object.
    o2.g_2 empty = o2.o_2.a;
    // Returned from every branch below 10, including when the section is not drawn.
    oe.c0_2 unit = oe.c0_2.a;
    o2.z0_2 servers = this.serversState;
    o2.z0_2 mode = this.modeState;
      // Each section draws only when its inputs changed or the group cannot be skipped
      switch (this.sectionIndex) {
        // Routing basics: a titled section with a fixed prefix, whose body passes both states to
        // RoutingSettingsContent3 with variant 1.
        case 0:
          o2.p_2 composer = (o2.p_2) obj2;
          flags = ((Integer) obj3).intValue();
          o2.t_2 composerImpl = (o2.t_2) composer;
          // Worked flags: 16 gives 16 & 17 = 16, so the second argument is false; 17 or 0 makes it
          // true.
          if (composerImpl.S(flags & 1, (flags & 17) != 16)) {
            RoutingScreensKt.TitledSection(f2.a_2.f("\ud83c\udff7\ufe0f ", oa.y2_2.c(composerImpl, R.string.routing_basics_section)), w2.e_2.d(-2006903546, new RoutingSettingsContent3(mode, servers, 1), composerImpl), composerImpl, 432);
          } else {
            composerImpl.V();
          }
          result = unit;
          break;
        // Sections 1 and 2 share one layout and differ only in their group keys and
        // ConfigUpdateFunction variants (4 and 5 here, 6 and 7 below).
        case 1:
          o2.p_2 composer2 = (o2.p_2) obj2;
          flags = ((Integer) obj3).intValue();
          o2.t_2 composerImpl2 = (o2.t_2) composer2;
          if (composerImpl2.S(flags & 1, (flags & 17) != 16)) {
            // Only the label and the callback variant change between the DOH branch and the other
            // protocols; the address lookup is the same.
            if ((DnsProtocol) mode.getValue() == DnsProtocol.DOH) {
              composerImpl2.c0(-171432819);
              Map serverMap = (Map) servers.getValue();
              String address = (String) pe.d0_2.b((DnsProtocol) mode.getValue(), serverMap);
              // The stored callback is reused on later calls, so a change of mode alone does not
              // rebuild it here.
              Object onChange = composerImpl2.P();
              if (onChange == empty) {
                onChange = new ConfigUpdateFunction(servers, mode, 4);
                composerImpl2.m0(onChange);
              }
              DnsProtocol current = (DnsProtocol) mode.getValue();
              Map currentServers = (Map) servers.getValue();
              boolean differs = !pa.n_2.a(current, (String) pe.d0_2.b((DnsProtocol) mode.getValue(), currentServers));
              ConfigListUi.showDnsSettings("URL (DoH)", address, (Function1) onChange, differs, composerImpl2, 390, 0);
              composerImpl2.p(false);
            } else {
              // Any protocol other than DOH, including a null mode value, lands in this IP branch.
              composerImpl2.c0(-170974732);
              Map serverMap = (Map) servers.getValue();
              String address = (String) pe.d0_2.b((DnsProtocol) mode.getValue(), serverMap);
              Object onChange = composerImpl2.P();
              if (onChange == empty) {
                onChange = new ConfigUpdateFunction(servers, mode, 5);
                composerImpl2.m0(onChange);
              }
              DnsProtocol current = (DnsProtocol) mode.getValue();
              Map currentServers = (Map) servers.getValue();
              boolean differs = !pa.n_2.a(current, (String) pe.d0_2.b((DnsProtocol) mode.getValue(), currentServers));
              ConfigListUi.showDnsSettings("IP", address, (Function1) onChange, differs, composerImpl2, 390, 0);
              composerImpl2.p(false);
            }
            result = unit;
          } else {
            composerImpl2.V();
            result = unit;
          }
          break;
        // Same as section 1, with its own group keys and variants 6 and 7.
        case 2:
          o2.p_2 composer3 = (o2.p_2) obj2;
          flags = ((Integer) obj3).intValue();
          o2.t_2 composerImpl3 = (o2.t_2) composer3;
          if (composerImpl3.S(flags & 1, (flags & 17) != 16)) {
            if ((DnsProtocol) mode.getValue() == DnsProtocol.DOH) {
              composerImpl3.c0(-1302271878);
              Map serverMap = (Map) servers.getValue();
              String address = (String) pe.d0_2.b((DnsProtocol) mode.getValue(), serverMap);
              Object onChange = composerImpl3.P();
              if (onChange == empty) {
                onChange = new ConfigUpdateFunction(servers, mode, 6);
                composerImpl3.m0(onChange);
              }
              DnsProtocol current = (DnsProtocol) mode.getValue();
              Map currentServers = (Map) servers.getValue();
              boolean differs = !pa.n_2.a(current, (String) pe.d0_2.b((DnsProtocol) mode.getValue(), currentServers));
              ConfigListUi.showDnsSettings("URL (DoH)", address, (Function1) onChange, differs, composerImpl3, 390, 0);
              composerImpl3.p(false);
            } else {
              composerImpl3.c0(-1301797919);
              Map serverMap = (Map) servers.getValue();
              String address = (String) pe.d0_2.b((DnsProtocol) mode.getValue(), serverMap);
              Object onChange = composerImpl3.P();
              if (onChange == empty) {
                onChange = new ConfigUpdateFunction(servers, mode, 7);
                composerImpl3.m0(onChange);
              }
              DnsProtocol current = (DnsProtocol) mode.getValue();
              Map currentServers = (Map) servers.getValue();
              boolean differs = !pa.n_2.a(current, (String) pe.d0_2.b((DnsProtocol) mode.getValue(), currentServers));
              ConfigListUi.showDnsSettings("IP", address, (Function1) onChange, differs, composerImpl3, 390, 0);
              composerImpl3.p(false);
            }
            result = unit;
          } else {
            composerImpl3.V();
            result = unit;
          }
          break;
        // Terms card; the action gets variant 1, while privacy uses 0 and the third-party card
        // uses 2.
        case 3:
          o2.p_2 composer4 = (o2.p_2) obj2;
          flags = ((Integer) obj3).intValue();
          o2.t_2 composerImpl4 = (o2.t_2) composer4;
          if (composerImpl4.S(flags & 1, (flags & 17) != 16)) {
            String title = oa.y2_2.c(composerImpl4, R.string.about_terms);
            p3.g_2 icon = tb_2.a();
            boolean titleChanged = composerImpl4.f(title);
            Object onClick = composerImpl4.P();
            // Rebuilt when f reports the title changed, so a new string resource, for example
            // after a language switch, gets a matching action.
            if (titleChanged || onClick == empty) {
              onClick = new LinkOrConfigAction(title, mode, servers, 1);
              composerImpl4.m0(onClick);
            }
            // All optional card arguments are passed as null, with 0 and 108 as the trailing
            // integers.
            StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, null, icon, null, null, composerImpl4, 0, 108);
            result = unit;
          } else {
            composerImpl4.V();
            result = unit;
          }
          break;
        // Privacy card, built the same way as the terms card with its own title and variant 0.
        case 4:
          o2.p_2 composer5 = (o2.p_2) obj2;
          flags = ((Integer) obj3).intValue();
          o2.t_2 composerImpl5 = (o2.t_2) composer5;
          if (composerImpl5.S(flags & 1, (flags & 17) != 16)) {
            String title = oa.y2_2.c(composerImpl5, R.string.about_privacy);
            p3.g_2 icon = tb_2.a();
            boolean titleChanged = composerImpl5.f(title);
            Object onClick = composerImpl5.P();
            if (titleChanged || onClick == empty) {
              onClick = new LinkOrConfigAction(title, mode, servers, 0);
              composerImpl5.m0(onClick);
            }
            StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, null, icon, null, null, composerImpl5, 0, 108);
            result = unit;
          } else {
            composerImpl5.V();
            result = unit;
          }
          break;
        // Covers index 5 and every other value not matched above, including 6 to 9 and negatives,
        // all of which draw the third-party card.
        default:
          o2.p_2 composer6 = (o2.p_2) obj2;
          flags = ((Integer) obj3).intValue();
          o2.t_2 composerImpl6 = (o2.t_2) composer6;
          if (composerImpl6.S(flags & 1, (flags & 17) != 16)) {
            String title = oa.y2_2.c(composerImpl6, R.string.about_third_party);
            p3.g_2 icon = tb_2.a();
            boolean titleChanged = composerImpl6.f(title);
            Object onClick = composerImpl6.P();
            if (titleChanged || onClick == empty) {
              onClick = new LinkOrConfigAction(title, mode, servers, 2);
              composerImpl6.m0(onClick);
            }
            StatusViewsKt.ServerCard(title, (df.a_2) onClick, null, null, icon, null, null, composerImpl6, 0, 108);
            result = unit;
          } else {
            composerImpl6.V();
            result = unit;
          }
          break;
      }
    // Reached only for indices below 10; the routing rows return earlier at the top of invoke.
    return result;
  }
}
