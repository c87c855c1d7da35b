/*
 * Holds the network config, version name, build number and scope that the Retrofit factory reads.
 */
package com.brarenix.bella.dependency.module

import com.symemex.beautybell.data.network.NetworkConfig
import dagger.Module

@Module
class NetworkModule(
  val config: NetworkConfig,
  val versionName: String,
  val buildNumber: Int,
  val scope: String
)
