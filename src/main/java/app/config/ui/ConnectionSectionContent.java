/*
 * Renders one page of a pager as a four-argument callback that takes a scope, a page index, a
 * composer and an unused int. Page 0 shows ConfigDetailsKt.ConnectionScreen, page 1
 * ButtonsKt.ServersScreen and page 2 ComposeUtils.SettingsScreen, each fed part of the twenty-one
 * stored callbacks. Any other index only calls c0 and p(false). Five callbacks (header, onConnect,
 * onDisconnect, onSelect, onBack) go to both of the first two pages, and thirteen go only to the
 * settings page.
 */
package app.config.ui;

import app.settings.ComposeUtils;

import app.ui.ButtonsKt;

import app.ui.ValueCallback;

import app.ui.connection.ConfigDetailsKt;

import df.a_2;

import df.q_2;

import kotlin.jvm.functions.Function1;

import o2.p_2;

import o2.t_2;

import oe.c0_2;

public final class ConnectionSectionContent implements q_2 {
        public final a_2 header;
        public final a_2 onConnect;
        public final a_2 onDisconnect;
        public final a_2 onRetry;
        public final Function1 onSettings;
        public final Function1 onSelect;
        public final Function1 onBack;
        public final a_2 onShare;
        public final a_2 onEdit;
        public final a_2 onDelete;
        public final a_2 onCopy;
        public final a_2 onToggle;
        public final a_2 onRefresh;
        public final a_2 onClose;
        public final a_2 onOpen;
        public final a_2 onPin;
        public final a_2 onFilter;
        public final a_2 onSort;
        public final a_2 onLogin;
        public final a_2 onLogout;
        public final Function1 onSelectConfig;

        /**
         * The first parameter is stored in onSelectConfig, which is declared last among the
         * fields; callers match parameters by position, not by field order.
         */
        public ConnectionSectionContent(Function1 onSelectConfig, a_2 header, a_2 onConnect, a_2 onDisconnect, a_2 onRetry, Function1 onSettings, Function1 onSelect, Function1 onBack, a_2 onShare, a_2 onEdit, a_2 onDelete, a_2 onCopy, a_2 onToggle, a_2 onRefresh, a_2 onClose, a_2 onOpen, a_2 onPin, a_2 onFilter, a_2 onSort, a_2 onLogin, a_2 onLogout) {
            this.onSelectConfig = onSelectConfig;
            this.header = header;
            this.onConnect = onConnect;
            this.onDisconnect = onDisconnect;
            this.onRetry = onRetry;
            this.onSettings = onSettings;
            this.onSelect = onSelect;
            this.onBack = onBack;
            this.onShare = onShare;
            this.onEdit = onEdit;
            this.onDelete = onDelete;
            this.onCopy = onCopy;
            this.onToggle = onToggle;
            this.onRefresh = onRefresh;
            this.onClose = onClose;
            this.onOpen = onOpen;
            this.onPin = onPin;
            this.onFilter = onFilter;
            this.onSort = onSort;
            this.onLogin = onLogin;
            this.onLogout = onLogout;
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            p1.t_2 pagerScope = (p1.t_2) obj;
            int intValue = ((Number) obj2).intValue();
            p_2 composer = (p_2) obj3;
            ((Number) obj4).intValue();
            // getClass() makes a null scope throw NullPointerException; the scope is not used
            // otherwise.
            pagerScope.getClass();
            a_2 function0 = this.header;
            a_2 function02 = this.onConnect;
            a_2 function03 = this.onDisconnect;
            Function1 function1 = this.onSelect;
            Function1 function12 = this.onBack;
            // Each page index renders its own screen.
            if (intValue == 0) {
                ((t_2) composer).c0(-930154307);
                // onSelectConfig reaches the screen wrapped in a ValueCallback with kind 5. That
                // wrapper is rebuilt and stored with m0 only when f reports that the callback
                // changed or P returns o2.o_2.a.
                Function1 function13 = this.onSelectConfig;
                boolean f = ((t_2) composer).f(function13);
                Object p = ((t_2) composer).P();
                if (f || p == o2.o_2.a) {
                    p = new ValueCallback(function13, 5);
                    ((t_2) composer).m0(p);
                }
                // Every branch brackets its work between c0 with its own key and p(false); the
                // trailing nulls and the 0 are passed as given.
                ConfigDetailsKt.ConnectionScreen((a_2) p, function0, function02, function03, this.onRetry, this.onSettings, function1, function12, null, null, null, null, (t_2) composer, 0);
                ((t_2) composer).p(false);
            } else if (intValue == 1) {
                ((t_2) composer).c0(-930136753);
                // onDisconnect is passed before onConnect here, the reverse of their order in the
                // page 0 call.
                ButtonsKt.ServersScreen(function0, function03, function02, function1, function12, null, null, null, (t_2) composer, 0);
                ((t_2) composer).p(false);
            } else if (intValue != 2) {
                ((t_2) composer).c0(1231875922);
                ((t_2) composer).p(false);
            } else {
                ((t_2) composer).c0(-930124910);
                // Both leading arguments are null, followed by the thirteen callbacks from onShare
                // to onLogout in field order.
                ComposeUtils.SettingsScreen(null, null, this.onShare, this.onEdit, this.onDelete, this.onCopy, this.onToggle, this.onRefresh, this.onClose, this.onOpen, this.onPin, this.onFilter, this.onSort, this.onLogin, this.onLogout, (t_2) composer, 0);
                ((t_2) composer).p(false);
            }
            // Every index, including unknown ones, returns c0_2.a.
            return c0_2.a;
        }
    }
