package com.pelrolia.sdk.domain.model.config

/**
 * The "walkthrough" section of the loyalty config (ConfigData, EnConfigData). No caller reads any
 * of its content yet, so it holds no fields.
 */
class Walkthrough
