/*
 * Fixed set of constant tags with no fields or behaviour; anything relying on ordinal() or
 * values() order would shift if constants were reordered.
 */
package brahma.virtues.ag.appradio.pro.utils;

public enum Events {

    SITE,
    FACEBOOK,
    INSTAGRAM,
    WHATSAPP,
    YOUTUBE,
    PLAY,
    PAUSE,
    CLIMA,
    LINK,
    VIDEO,
    COMPARTILHAR,
    NOTIFICACAO,
    MENU,
    PROMOCOES,
    CONTATO,
    CONFIGURACOES,
    AVALIAR,
    TERMOS,
    PRINCIPAL,
    SPLASH,
    ABRIR,
    FECHAR,
    ACESSO,
    ACTIVITY,
    SOBRE,
    MENSAGEM,
    ENVIADA,
    DETALHES,
    STREAMING,
    PLAYER

}
