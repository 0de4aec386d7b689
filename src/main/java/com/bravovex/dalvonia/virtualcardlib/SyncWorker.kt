/*
 * Runs the virtual card library's sync as periodic background work in WorkManager, and passes the
 * library configuration in through the work input. `enqueue` serializes the config with Java
 * object serialization, Base64-encodes it under the key "VirtualCardLibConfig", and registers
 * unique periodic work. `doWork` reverses that encoding, attaches the application context,
 * configures the library singleton, runs the syncs and then releases it. Both sides must use the
 * same key and encoding.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.content.Context
import android.util.Base64

import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.TimeUnit

import okhttp3.internal.closeQuietly

import app.virtualcard.VirtualCardLib
import app.virtualcard.VirtualCardConfig as VirtualCardLibConfig

class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val s: String? =
                if (inputData.hasKeyWithValueOfType("VirtualCardLibConfig", String::class.java))
                    inputData.getString("VirtualCardLibConfig")
                else null
            // A missing input, or an input that is not a string, ends the work as a failure rather
            // than a retry.
            if (s == null) return@withContext Result.failure()
            // The config arrives as a Base64-encoded serialized object
            val bytes = Base64.decode(s, Base64.DEFAULT)
            val stream = ByteArrayInputStream(bytes)
            val oi = ObjectInputStream(stream)
            stream.closeQuietly()
            val config = oi.readObject() as VirtualCardLibConfig
            oi.closeQuietly()

            val vc = VirtualCardLib.getInstance().apply {
                config.context = applicationContext
                configure(config)
            }
            (try {
                vc.sync()
                vc.syncPeriodicallyAsync()
            } finally {
                vc.release()
            })
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /** Schedules the periodic sync, the configuration (serialized, Base64) as its input. */
        @JvmStatic
        fun enqueue(context: Context, config: VirtualCardLibConfig) {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(config) }
            val input = workDataOf("VirtualCardLibConfig" to Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
            // The period is raised to at least 900 seconds, which is WorkManager's minimum of 15
            // minutes. For example, 60 becomes 900 and 3600 stays 3600.
            val request = PeriodicWorkRequestBuilder<SyncWorker>(maxOf(config.syncPeriodicallyAfterSeconds, 900L), TimeUnit.SECONDS)
                .setInputData(input).build()
            // With KEEP, any existing work named "SyncWorker" stays in place. A later call with a
            // new config therefore does not replace the input already scheduled.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("SyncWorker", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
