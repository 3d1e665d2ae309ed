/*
 * Lists three kinds of page, terms, privacy and info, as plain constants.
 */
package com.garsalio.mpay.ui.composable.services

enum class PrivacyAndTermType {
  TERMS,
  PRIVACY,
  INFO,
}
