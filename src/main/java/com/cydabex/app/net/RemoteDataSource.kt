package com.cydabex.app.net

/**
 * The old API on baseUrl is the one interface of data.remote; the net helpers call it under its method names.
 */
typealias RemoteDataSource = com.cydabex.app.data.remote.RemoteDataSource
