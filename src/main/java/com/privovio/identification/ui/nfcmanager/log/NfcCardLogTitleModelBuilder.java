package com.privovio.identification.ui.nfcmanager.log;

/**
 * Setters of the card head model; each returns the builder so calls can be chained.
 */
public interface NfcCardLogTitleModelBuilder {
  NfcCardLogTitleModelBuilder setAvatarUrl(String avatarUrl);

  NfcCardLogTitleModelBuilder setDisabled(boolean disabled);

  NfcCardLogTitleModelBuilder setFirstName(String firstName);

  NfcCardLogTitleModelBuilder setLastName(String lastName);

  NfcCardLogTitleModelBuilder setCardNumber(String cardNumber);

  NfcCardLogTitleModelBuilder setStatus(int status);

  NfcCardLogTitleModelBuilder setCardType(String cardType);

  NfcCardLogTitleModelBuilder setName(CharSequence name);
}
