package com.jalrarex.aimath.app.views.upgrade;

import com.cretin.www.cretinautoupdatelibrary.interfaces.LibraryUpdateEntity;

/**
 * The update library's model class. The app builds the DownloadInfo from its own UpgradeEntity
 * (UpgradeManager.promptUpgrade), so there is nothing for the library to map here.
 */
public class UpgradeModel implements LibraryUpdateEntity {
}
