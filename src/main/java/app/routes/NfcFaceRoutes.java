/*
 * Maps fourteen NFC card, face and credential paths to classes named by string. Only the face
 * registration route passes an extra object; the others use the five-argument form. Because class
 * names are plain strings, a typo or package move here is not caught by the compiler.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class NfcFaceRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/nfc", "com.privovio.identification.ui.nfc.NfcActivity", false);
        registry.addRoute("", "", "/staff/face_id/view", "com.privovio.identification.ui.facemanage.FaceIdViewActivity", false);
        registry.addRoute("", "", "/nfc/search", "com.privovio.identification.ui.nfcmanager.NfcSearchActivity", false);
        registry.addRoute("", "", "/nfc/manage", "com.privovio.identification.ui.nfcmanager.NfcManageActivity", false);
        registry.addRoute("", "", "/nfc/choose", "com.privovio.identification.ui.nfcmanager.choose.NfcChooseUserActivity", false);
        // A fresh FaceRegisterInterceptor is built on every register call.
        registry.addRoute("", "", "/face", "com.privovio.identification.ui.faceregister.FaceRegisterActivity", false, new com.privovio.identification.ui.faceregister.FaceRegisterInterceptor());
        registry.addRoute("", "", "/nfc/register/success", "com.privovio.identification.ui.nfc.AddNfcSuccessActivity", false);
        registry.addRoute("", "", "/nfc/typein/add_nfc/history", "com.privovio.identification.ui.nfc.AddCardByHistoryActivity", false);
        // The FaceRecord segment in this class name is capitalized, so the string must match that
        // package name exactly.
        registry.addRoute("", "", "/face/record", "com.privovio.identification.ui.facemanage.FaceRecord.UserFaceRecordActivity", false);
        registry.addRoute("", "", "/face/manage", "com.privovio.identification.ui.facemanage.FaceManageActivity", false);
        registry.addRoute("", "", "/nfc/activities", "com.privovio.identification.ui.nfcmanager.activities.NfcActivitiesActivity", false);
        registry.addRoute("", "", "/nfc/detail", "com.privovio.identification.ui.nfcmanager.carddetail.NfcCardDetailActivity", false);
        // This class name runs through a nested cards.ui.nfccardactivity package, and any refactor
        // of it must keep this string in step.
        registry.addRoute("", "", "/nfc/cards", "com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity.NfcCardActivity", false);
        registry.addRoute("", "", "/ident/credentials", "com.privovio.identification.ui.credentials.CredentialsActivity", false);
    }

}
