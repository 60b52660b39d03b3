/*
 * Delegates to TabBarKt.subscriptionBar. On invoke it takes the composer from the first argument
 * and calls that function with the kind, the twenty-one stored callbacks and flags built from the
 * stored int, then returns c0_2.a. Four of the callbacks are Function1 values (header, onSettings,
 * onLogout, onHelp) and the rest are a_2. Fields never change after construction, so each
 * invocation repeats the same call with the same values.
 */
package app.config.ui;

import df.a_2;

import df.o_2;

import kotlin.jvm.functions.Function1;

import o2.p_2;

import oe.c0_2;

/**
 * Passes every stored field, in order, to TabBarKt.subscriptionBar. The int changed constructor
 * argument is passed on to that call as its change flags.
 */
public final class ConnectionScreenWrapper implements o_2 {
        public final int kind;
        public final Function1 header;
        public final a_2 onConnect;
        public final a_2 onDisconnect;
        public final a_2 onRetry;
        public final Function1 onSettings;
        public final a_2 onSelect;
        public final a_2 onBack;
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
        public final Function1 onLogout;
        public final Function1 onHelp;
        /**
         * Read only in invoke, where it becomes the flags for subscriptionBar.
         */
        private final int changed;

        /**
         * Arguments are stored as given; none is checked for null.
         */
        public ConnectionScreenWrapper(int kind, Function1 header, a_2 onConnect, a_2 onDisconnect, a_2 onRetry, Function1 onSettings, a_2 onSelect, a_2 onBack, a_2 onShare, a_2 onEdit, a_2 onDelete, a_2 onCopy, a_2 onToggle, a_2 onRefresh, a_2 onClose, a_2 onOpen, a_2 onPin, a_2 onFilter, a_2 onSort, a_2 onLogin, Function1 onLogout, Function1 onHelp, int changed) {
            this.kind = kind;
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
            this.onHelp = onHelp;
            this.changed = changed;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Only the composer is used; the second argument is unboxed and its value dropped.
            p_2 composer = (p_2) obj;
            ((Number) obj2).intValue();
            // The stored int is ORed with 1 before o2.j_2.C receives it, so 0 becomes 1 and 6
            // becomes 7; the low bit is set whatever was passed in.
            TabBarKt.subscriptionBar(this.kind, this.header, this.onConnect, this.onDisconnect, this.onRetry, this.onSettings, this.onSelect, this.onBack, this.onShare, this.onEdit, this.onDelete, this.onCopy, this.onToggle, this.onRefresh, this.onClose, this.onOpen, this.onPin, this.onFilter, this.onSort, this.onLogin, this.onLogout, this.onHelp, composer, o2.j_2.C(this.changed | 1));
            return c0_2.a;
        }
    }
