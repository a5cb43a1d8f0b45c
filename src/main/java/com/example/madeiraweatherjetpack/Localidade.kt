/*
 * Lists the forecast places as enum constants, each carrying the Portuguese display label used as
 * its text. The constant order fixes ordinal() and the order returned by entries or values().
 */
package com.example.madeiraweatherjetpack

/**
 * Reading .name gives the constant identifier, while .localidade gives the label with accents and
 * abbreviations.
 */
enum class Localidade(val localidade: String) {
    ARCO_CALHETA("Arco da Calheta"),
    CALHETA("Calheta"),
    EST_CALHETA("Est. da Calheta"),
    F_OVELHA("Fajã da Ovelha"),
    J_MAR("Jardim do Mar"),
    PAUL("Paúl do Mar"),
    PARGO("Ponta do Pargo"),
    PRAZERES("Prazeres"),
    RABACAL("Rabaçal"),
    C_LOBOS("Cª. de Lobos"),
    CURRAL("Curral das Freiras"),
    ESTREITO("Est. Cª. Lobos"),
    Q_GRANDE("Quinta Grande"),
    J_SERRA("Jardim da Serra"),
    ICM("Im. C. Maria"),
    MONTE("Monte"),
    S_LUZIA("Sta Luzia"),
    S_MMAIOR("Sta Maria Maior"),
    S_ANTONIO("Sto António"),
    S_GONCALO("São Gonçalo"),
    S_MARTINHO("São Martinho"),
    S_PEDRO("São Pedro"),
    S_ROQUE("São Roque"),
    /**
     * The constant is named FUNCHAL but its label is "Sé", so code that matches on the label has
     * to use "Sé".
     */
    FUNCHAL("Sé"),
    P_ARIEIRO("Pico do Arieiro"),
    APENA("Água de Pena"),
    CANICAL("Caniçal"),
    MACHICO("Machico"),
    P_CRUZ("Porto da Cruz"),
    /**
     * This label is "St. da Serra", while S_ASSS further down uses the distinct label "Sto. da
     * Serra".
     */
    SASMX("St. da Serra"),
    CANHAS("Canhas"),
    M_MAR("Madalena do Mar"),
    P_SOL("Ponta do Sol"),
    A_CRUZ("Achadas da Cruz"),
    P_MONIZ("Porto Moniz"),
    R_JANELA("Ribeira da Janela"),
    SEIXAL("Seixal"),
    P_SANTO("Porto Santo"),
    CAMPANARIO("Campanário"),
    R_BRAVA("Ribeira Brava"),
    S_AGUA("Serra de Água"),
    TABUA("Tabua"),
    ENCUMEADA("Encumeada"),
    CAMACHA("Camacha"),
    CANICO("Caniço"),
    GAULA("Gaula"),
    S_CRUZ("Santa Cruz"),
    S_ASSS("Sto. da Serra"),
    A_SJORGE("Arco S. Jorge"),
    CABANAS("Cabanas"),
    ILHA("Ilha"),
    FAIAL("Faial"),
    SANTANA("Santana"),
    S_JORGE("S. Jorge"),
    S_RFAIAL("S. Roque do Faial"),
    P_RUIVO("Pico Ruivo"),
    RFRIO("Ribeiro Frio"),
    BOAVENTURA("Boaventura"),
    P_DELGADA("Ponta Delgada"),
    S_VICENTE("S. Vicente")
}
