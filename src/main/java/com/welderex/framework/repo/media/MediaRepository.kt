// The lesson-media download repository under the name the lesson screens use.
package com.welderex.framework.repo.media

typealias MediaRepository = AppMediaDownloadManager
