/*
 * Stand-in for the acts board SOAP service (WSBacheca), which can't be had: the acts, their types
 * and attachments of a data file, and the search over them by the fields of the service's filter.
 * Dates are "dd/MM/yyyy" text; in the data file a date may also be "+N" or "-N", days from today,
 * and a year (anno) "+N" or "-N", years from this one.
 */
package standin.wsbacheca;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.Resource;
import org.springframework.util.FileCopyUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ArchivioAtti {

	public ArchivioAtti(Resource dataFile) throws Exception {
		Element root;
		try (InputStream in = dataFile.getInputStream()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		}
		this._intestazione = attributi(root);
		for (Element tipoDoc : figli(root, "tipoDocumento")) {
			String codice = tipoDoc.getAttribute("codice");
			this._descrizioni.put(codice, tipoDoc.getAttribute("descrizione"));
			List<String> tipiAtto = new ArrayList<String>();
			for (Element tipoAtto : figli(tipoDoc, "tipoAtto")) {
				tipiAtto.add(tipoAtto.getAttribute("codice"));
				this._descrizioni.put(codice + "_" + tipoAtto.getAttribute("codice"), tipoAtto.getAttribute("descrizione"));
			}
			this._tipiAtto.put(codice, tipiAtto);
		}
		for (Element elemento : figli(root, "atto")) {
			Atto atto = new Atto();
			atto.campi = attributi(elemento);
			for (Element allegato : figli(elemento, "allegato")) {
				Map<String, String> campi = attributi(allegato);
				String file = campi.remove("file");
				campi.put("estensione", file.substring(file.lastIndexOf('.') + 1).toUpperCase());
				atto.allegati.add(campi);
				this._allegati.put(Integer.valueOf(campi.get("serial")), new Allegato(file,
						FileCopyUtils.copyToByteArray(dataFile.createRelative("allegati/" + file).getInputStream())));
			}
			for (Element registro : figli(elemento, "registro")) {
				atto.registri.add(attributi(registro));
			}
			this._atti.add(atto);
		}
	}

	/**
	 * The acts that meet every filter given (a null or blank one is no condition). tipoDocumento,
	 * tipoAtto, anno: equal; daNumero..ANumero: the leading number of numero; dallaDataAtto..
	 * allaDataAtto: dataDocumento; dallaData..allaData: dataInizioPubblicazione; dallaDataFine: the
	 * lowest dataFinePubblicazione; mittenteInterno: part of mittente; parola: in oggetto, all its
	 * words, any of them (tipoRicercaParola "ALMENO_UNA") or the phrase ("FRASE"). On the notice
	 * board (albo) a search with no publication date gets the acts published today.
	 */
	public List<Atto> cerca(Map<String, String> filtri, boolean albo) throws ParseException {
		List<Atto> trovati = new ArrayList<Atto>();
		String oggi = formatta(new Date());
		boolean dataPubblicazione = filtri.containsKey("dallaData") || filtri.containsKey("allaData") || filtri.containsKey("dallaDataFine");
		for (Atto atto : this._atti) {
			boolean ok = uguale(filtri, "tipoDocumento", atto) && uguale(filtri, "tipoAtto", atto) && uguale(filtri, "anno", atto)
					&& compreso(numero(atto.campo("numero")), numero(filtri.get("daNumero")), numero(filtri.get("ANumero")))
					&& compreso(data(atto.campo("dataDocumento")), data(filtri.get("dallaDataAtto")), data(filtri.get("allaDataAtto")))
					&& compreso(data(atto.campo("dataInizioPubblicazione")), data(filtri.get("dallaData")), data(filtri.get("allaData")))
					&& compreso(data(atto.campo("dataFinePubblicazione")), data(filtri.get("dallaDataFine")), null)
					&& contiene(atto.campo("mittente"), filtri.get("mittenteInterno"))
					&& parola(atto.campo("oggetto"), filtri.get("parola"), filtri.get("tipoRicercaParola"));
			if (ok && albo && !dataPubblicazione) {
				ok = compreso(data(oggi), data(atto.campo("dataInizioPubblicazione")), data(atto.campo("dataFinePubblicazione")));
			}
			if (ok) {
				trovati.add(atto);
			}
		}
		return trovati;
	}

	private static boolean uguale(Map<String, String> filtri, String nome, Atto atto) {
		return null == filtri.get(nome) || filtri.get(nome).equals(atto.campo(nome));
	}

	private static boolean compreso(Long valore, Long da, Long a) {
		return (null == da || (null != valore && valore >= da)) && (null == a || (null != valore && valore <= a));
	}

	private static boolean contiene(String testo, String parte) {
		return null == parte || (null != testo && testo.toUpperCase().contains(parte.toUpperCase()));
	}

	private static boolean parola(String testo, String parola, String tipoRicerca) {
		if (null == parola || "FRASE".equals(tipoRicerca)) {
			return contiene(testo, parola);
		}
		boolean almenoUna = "ALMENO_UNA".equals(tipoRicerca);
		for (String p : parola.trim().split("\\s+")) {
			if (contiene(testo, p) == almenoUna) {
				return almenoUna;
			}
		}
		return !almenoUna;
	}

	private static Long numero(String testo) {
		if (null == testo) return null;
		String cifre = testo.trim().replaceFirst("^(\\d+).*$", "$1");
		return Long.valueOf(cifre);
	}

	private static Long data(String testo) throws ParseException {
		if (null == testo) return null;
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		format.setLenient(false);
		return format.parse(testo).getTime();
	}

	static String formatta(Date data) {
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}

	private static List<Element> figli(Element padre, String nome) {
		List<Element> figli = new ArrayList<Element>();
		NodeList nodi = padre.getChildNodes();
		for (int i = 0; i < nodi.getLength(); i++) {
			if (nodi.item(i) instanceof Element && nome.equals(nodi.item(i).getNodeName())) {
				figli.add((Element) nodi.item(i));
			}
		}
		return figli;
	}

	private static Map<String, String> attributi(Element elemento) {
		Map<String, String> campi = new LinkedHashMap<String, String>();
		NamedNodeMap attributi = elemento.getAttributes();
		for (int i = 0; i < attributi.getLength(); i++) {
			Node attributo = attributi.item(i);
			campi.put(attributo.getNodeName(), attributo.getNodeValue());
		}
		return campi;
	}

	public String getIntestazione(String nome) {
		return this._intestazione.get(nome);
	}

	/**
	 * The description of a document type ("DL") or of an act type of it ("DL_01").
	 */
	public String getDescrizione(String codice) {
		return this._descrizioni.get(codice);
	}

	public List<String> getTipiAtto(String tipoDocumento) {
		return this._tipiAtto.get(tipoDocumento);
	}

	public Allegato getAllegato(int serial) {
		return this._allegati.get(serial);
	}

	/**
	 * An act: its fields by the names of the service's reply, its attachments and registers.
	 */
	public static class Atto {
		/**
		 * A field's value; a date given as days from today is turned into that day, a year given
		 * as years from this one into that year.
		 */
		public String campo(String nome) {
			String valore = this.campi.get(nome);
			if (null != valore && valore.matches("[+-]\\d+")) {
				Calendar giorno = Calendar.getInstance();
				int scarto = Integer.parseInt(valore.replace("+", ""));
				if (nome.equals("anno")) {
					return String.valueOf(giorno.get(Calendar.YEAR) + scarto);
				} else if (nome.startsWith("data")) {
					giorno.add(Calendar.DAY_OF_MONTH, scarto);
					return formatta(giorno.getTime());
				}
			}
			return valore;
		}
		Map<String, String> campi;
		List<Map<String, String>> allegati = new ArrayList<Map<String, String>>();
		List<Map<String, String>> registri = new ArrayList<Map<String, String>>();
	}

	public static class Allegato {
		Allegato(String file, byte[] contenuto) {
			this.file = file;
			this.contenuto = contenuto;
		}
		final String file;
		final byte[] contenuto;
	}

	private Map<String, String> _intestazione;
	private Map<String, String> _descrizioni = new LinkedHashMap<String, String>();
	private Map<String, List<String>> _tipiAtto = new LinkedHashMap<String, List<String>>();
	private List<Atto> _atti = new ArrayList<Atto>();
	private Map<Integer, Allegato> _allegati = new LinkedHashMap<Integer, Allegato>();

}
