// The framework's network api under the name some callers use: NetworkApiHelper (log tag, call limit and counter).
package com.welderex.framework.repo.network.api

typealias NetworkApi = NetworkApiHelper
