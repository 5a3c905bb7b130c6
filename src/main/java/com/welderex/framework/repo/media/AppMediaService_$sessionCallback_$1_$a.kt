package com.welderex.framework.repo.media
