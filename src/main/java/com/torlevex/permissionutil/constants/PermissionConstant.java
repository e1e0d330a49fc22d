package com.torlevex.permissionutil.constants;

import android.Manifest;

/** The permissions the app asks for, by kind, with the Android permissions each stands for. */
public final class PermissionConstant {

    private PermissionConstant() {
    }

    public enum PermissionType {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        public final String[] permissions;

        PermissionType(String... permissions) {
            this.permissions = permissions;
        }
    }
}
